package unnamed;

class ShowAdRunnable implements Runnable {
    final AdManager3 owner;

    ShowAdRunnable(AdManager3 adManager3) {
        this.owner = adManager3;
    }

    @Override
    public void run() {
        // Reads bestAd and bestIndex without holding the flowState lock.
        owner.notifySuccess(false, owner.currentNode, owner.flowState.bestAd, owner.flowState.bestIndex);
    }
}
