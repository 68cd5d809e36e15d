/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

class AdEventSource {
    interface AdEventListener {
        void invoke(AdEventSource source);
    }
}
