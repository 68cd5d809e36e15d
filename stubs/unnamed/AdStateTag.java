/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

enum AdStateTag {
    INTERSTITIAL_LOAD, REWARDED_LOAD, AD_VIEW_LOAD, INTERSTITIAL_RELOAD, REWARDED_RELOAD, AD_VIEW_RELOAD
}
