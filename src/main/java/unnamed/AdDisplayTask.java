/*
 * Deferred ad load: when run, builds an AdFlowLoader on the owning AdConfigManager's app context
 * and loads the stored AdNode with the stored flow limit, passing false and null.
 */
package unnamed;

import cn.ads.demo.myadlibrary.internal.ad.bean.AdNode;

class AdDisplayTask implements Runnable {
    final AdConfigManager owner;
    final AdNode adNode;
    final int flowLimit;

    AdDisplayTask(AdConfigManager adManager, AdNode node, int flowLimit) {
        owner = adManager;
        adNode = node;
        this.flowLimit = flowLimit;
    }

    @Override
    public void run() {
        new AdFlowLoader(owner.appContext).loadAd(adNode, flowLimit, false, null);
    }
}
