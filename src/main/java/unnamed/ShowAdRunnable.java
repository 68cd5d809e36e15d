/*
 * Runnable that delivers the owner's current best flow result, bestAd at bestIndex for
 * currentNode, as a success whenever it runs.
 */
package unnamed;

class ShowAdRunnable implements Runnable {
    final AdFlowLoader owner;

    ShowAdRunnable(AdFlowLoader loader) {
        this.owner = loader;
    }

    @Override
    public void run() {
        owner.notifySuccess(false, owner.currentNode, owner.flowState.bestAd, owner.flowState.bestIndex);
    }
}
