/*
 * Posted after a click postback fails. It calls removeClickTrackingOverlay only on the first run,
 * guarded by the listener's clickTracked flag.
 */
package unnamed;

class ClickOverlayRemovalTask implements Runnable
{
    final AdViewPostbackListener postbackListener;

    ClickOverlayRemovalTask(AdViewPostbackListener postbackListener)
    {
        this.postbackListener = postbackListener;
    }

    public void run()
    {
        if ( postbackListener.clickTracked.compareAndSet( false, true ) )
        {
            postbackListener.adViewController.removeClickTrackingOverlay();
        }
    }
}
