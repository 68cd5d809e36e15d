/* Stand-in for the MoPub SDK (see README): the members the app calls. */
package com.mopub.nativeads;

import android.content.Context;

import com.mopub.common.StandIn;

/** makeRequest loads a native ad as StandIn says. */
public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void makeRequest() {
        StandIn.answer(adUnitId, () -> listener.onNativeLoad(new NativeAd(new StaticNativeAd(adUnitId))),
                () -> listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL));
    }
}
