/*
 * Wraps one network's native ad and is also the NativeAdView that screens receive. Subclasses
 * override the text getters; each returns an empty string unless overridden. renderTo inflates the
 * layout, binds the texts and wires the listeners. The touch and privacy listeners are read at
 * render time, so they must be set before renderTo to reach that view. The click and cancel
 * listeners are read on each tap, so setting them later still takes effect.
 */
package unnamed;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

import kiwi.myapplication.R;

/**
 * A loaded native ad, whatever its network: the network's wrapper gives its texts. It is also the
 * view that the screens get: renderTo shows title, description and call to action in a container;
 * a click on it goes to the click listener, its close button to the cancel listener.
 */
public abstract class AdContent implements NativeAdView {
    protected AdNode adNode;
    protected String sessionId;
    /** How long the ad may be kept, in ms (0: no limit). */
    protected long cacheTime;
    protected int status;
    protected AdSlotConfig slotConfig;
    protected AdClickListener clickListener;
    protected AdCancelListener cancelListener;
    protected double rating;
    /**
     * Uses elapsedRealtime, which is not affected by wall-clock changes, so isExpired measures
     * true elapsed time since construction.
     */
    final long loadTime = SystemClock.elapsedRealtime();
    private int position;
    private View view;
    private View.OnTouchListener touchListener;
    private View.OnClickListener privacyIconClickListener;
    private boolean clicked;
    private boolean shown;

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImageUrl() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    @Override
    public String getTitle() {
        return "";
    }

    public String getCtaText() {
        return "";
    }

    public abstract Object getAdObject();

    public void setAdClickListener(AdClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * For example, with cacheTime 60000 and loadTime 1000, the ad is fresh at 61000 (60000
     * elapsed, not more) and expired at 61001. A cacheTime of zero or below never expires.
     */
    boolean isExpired() {
        return cacheTime > 0 && SystemClock.elapsedRealtime() - loadTime > cacheTime;
    }

    @Override
    public void renderTo(ViewGroup container) {
        // attachToRoot is false so the container stays untouched until addView at the end. Each
        // call replaces view; an earlier view is never removed from its container here.
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_native, container, false);
        ((TextView) view.findViewById(R.id.ad_title)).setText(getTitle());
        ((TextView) view.findViewById(R.id.ad_description)).setText(getDescription());
        // With an empty call to action, the layout's own text for ad_cta stays.
        if (!getCtaText().isEmpty()) {
            ((TextView) view.findViewById(R.id.ad_cta)).setText(getCtaText());
        }
        view.setOnClickListener(v -> {
            // The flag is set before the listener runs, even when no listener is set, so isClicked
            // reports the tap either way.
            clicked = true;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
        });
        // The touch listener is read here once; a later setter call does not reach this view, and
        // null leaves the view without one.
        view.setOnTouchListener(touchListener);
        // The close button only tells the cancel listener; removing or hiding the view is up to
        // that listener.
        view.findViewById(R.id.ad_close).setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancelAd();
            }
        });
        view.findViewById(R.id.ad_privacy).setOnClickListener(privacyIconClickListener);
        container.addView(view);
    }

    /** The view of the last renderTo, or null. */
    @Override
    public View getView() {
        return view;
    }

    @Override
    public AdContent getAdInfo() {
        return this;
    }

    @Override
    public void setOnAdClickListener(AdClickListener listener) {
        // The setOn… and set… pairs write the same fields, so the last call of either wins.
        setAdClickListener(listener);
    }

    @Override
    public void setOnCancelAdListener(AdCancelListener listener) {
        this.cancelListener = listener;
    }

    @Override
    public void setOnAdTouchListener(View.OnTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void setOnPrivacyIconClickListener(View.OnClickListener listener) {
        this.privacyIconClickListener = listener;
    }

    @Override
    public AdSlotConfig getPrivacyIcon() {
        return slotConfig;
    }

    @Override
    public void destroy() {
    }

    public boolean isClicked() {
        return clicked;
    }

    /**
     * Only sets the flag that isShown reports; renderTo never calls it.
     */
    public void onShown() {
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }

    public int getPosition() {
        return position;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdNode getAdNode() {
        return adNode;
    }

    public void setAdTouchListener(View.OnTouchListener listener) {
        this.touchListener = listener;
    }

    public void setPrivacyIconClickListener(View.OnClickListener listener) {
        this.privacyIconClickListener = listener;
    }
}
