/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

class AdCallbackHolder {
    int loadState;

    /** Handles an ad's event in a load state: the stand-in has nothing to handle it with. */
    void handleAdEvent(AdEventSource source, int loadState, int position) {
    }
}
