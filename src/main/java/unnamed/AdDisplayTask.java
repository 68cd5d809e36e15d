package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

class AdDisplayTask implements Runnable {
    final AdConfigManager owner;
    final AdNode adNode;
    final int adSlot;

    AdDisplayTask(AdConfigManager adManager, AdNode node, int slot) {
        owner = adManager;
        adNode = node;
        adSlot = slot;
    }

    @Override
    public void run() {
        new AdManager3(owner.appContext).loadAd(adNode, adSlot, false, null);
    }
}
