/*
 * Declares a binder interface with no methods. Its Stub attaches itself under DESCRIPTOR, so
 * in-process queryLocalInterface calls return the stub, and asBinder returns the stub itself.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A binder interface with no methods, in the form aidl generates. */
public interface StepConnection extends IInterface {
    abstract class Stub extends Binder implements StepConnection {
        static final String DESCRIPTOR = "unnamed.StepConnection";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
