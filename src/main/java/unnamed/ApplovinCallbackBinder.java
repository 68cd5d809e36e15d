/*
 * Forwards each ad event to owner.handleAdEvent with the fixed position and the owner's loadState,
 * which is read when the event fires.
 */
package unnamed;

class ApplovinCallbackBinder implements AdEventSource.AdEventListener {
    final AdCallbackHolder owner;
    final int position;

    ApplovinCallbackBinder(AdCallbackHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void invoke(AdEventSource ad) {
        owner.handleAdEvent(ad, owner.loadState, position);
    }
}
