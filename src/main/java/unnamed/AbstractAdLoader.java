/*
 * Base for ad loaders: each subclass must report its ad type and may override the empty load, show
 * and session hooks. A controller passed to setAdListener is stored for subclasses to call.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

public abstract class AbstractAdLoader implements NativeAdView {
    AdController adListener;
    protected Context context;

    AbstractAdLoader(Context context) {
        this.context = context;
    }

    public abstract int getAdType();

    public void loadAd(int index, AdSlotConfig config) {
    }

    public void showAd(AdNode node, ViewGroup adPositionView) {
    }

    public void setSessionId(String sessionId) {
    }

    public void setAdListener(AdController controller) {
        this.adListener = controller;
    }
}
