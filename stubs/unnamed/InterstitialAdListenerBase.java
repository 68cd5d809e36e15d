/* Stand-in for the Google Mobile Ads SDK (AdMob and Ad Exchange), under the names the app uses (see README): the members the app calls. */
package unnamed;

/**
 * The SDK's ad listener, every callback a no-op. The app's listeners also name three of them
 * otherwise (a fill onAdFilled, a failed load onAdFailed, an opened ad onAdShown): the SDK's calls
 * reach those names by default.
 */
public abstract class InterstitialAdListenerBase {
    public void onAdLoaded() {
        onAdFilled();
    }

    public void onAdFailedToLoad(int errorCode) {
        onAdFailed(errorCode);
    }

    public void onAdOpened() {
        onAdShown();
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdShown() {
    }

    public void onAdFilled() {
    }
}
