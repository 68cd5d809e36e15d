/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

/** A setting of the SDK. */
public class Settings {
    static final Settings EVENT_POSTBACK_OPTION = new Settings();
}
