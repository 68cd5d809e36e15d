package com.mineto.banner;

import com.mineto.MinetoAdError;

public interface BannerAdListener {
    void adClicked();

    void adImpression();

    void onAdLoaded(String placeId);

    void onError(MinetoAdError error);
}
