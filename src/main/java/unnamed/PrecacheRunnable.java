/*
 * Once posted to the main looper, asks the listener's sdk to precache the loaded ad and reports
 * the outcome through ApplovinPrecacheListener.
 */
package unnamed;

class PrecacheRunnable implements Runnable {
    final ApplovinLoadListener listener;
    PrecacheRunnable(ApplovinLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.sdk.getNativeAdService().precacheResources(listener.adapter.nativeAd, new ApplovinPrecacheListener(this));
    }
}
