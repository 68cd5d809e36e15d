package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

class AdDisplayTask implements Runnable {
    final AdManager2 owner;
    final AdNode adNode;
    final int adSlot;

    AdDisplayTask(AdManager2 adManager, AdNode node, int slot) {
        owner = adManager;
        adNode = node;
        adSlot = slot;
    }

    @Override
    public void run() {
        new AdFlowLoader(owner.appContext).loadAd(adNode, adSlot, false, null);
    }
}
