/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

import android.app.Activity;

class WrapperContext {
    Parent parent;

    static class Parent {
        Activity b;
        MediationAdapterWrapper c;
    }
}
