/* Stand-in for a Google Mobile Ads type, under the name the app uses (see README): the members the app calls. */
package unnamed;

public class AdxRewardedAd {
}
