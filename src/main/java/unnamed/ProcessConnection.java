/*
 * Declares an empty binder interface in aidl's generated shape: Stub is a Binder that registers
 * itself under DESCRIPTOR.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A binder interface with no methods, in the form aidl generates. */
public interface ProcessConnection extends IInterface {
    abstract class Stub extends Binder implements ProcessConnection {
        static final String DESCRIPTOR = "unnamed.ProcessConnection";

        public Stub() {
            // attachInterface lets queryLocalInterface(DESCRIPTOR) return this object, so callers
            // in the same process get it directly and need no proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
