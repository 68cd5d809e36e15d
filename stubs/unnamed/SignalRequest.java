/* Stand-in for an AppLovin SDK internal, under the name the app uses (see README): the members the app calls. */
package unnamed;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;

class SignalRequest {
    MediationAdapterWrapper adapterWrapper;
    MaxSignalCollectionListener callback;
}
