/*
 * Server side of a Binder interface: the constructor registers the object under a descriptor, and
 * onTransact checks the caller's interface token for application codes, lets Binder try the higher
 * system codes, and passes anything not consumed to dispatchTransaction.
 */
package app.service.compat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
    public InterfaceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int method_id, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes at or below LAST_CALL_TRANSACTION skip the base class; enforceInterface throws
        // SecurityException when the token the caller wrote differs from this descriptor.
        if (method_id <= LAST_CALL_TRANSACTION) {
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(method_id, data, reply, flags)) {
            return true; // consumed by Binder base class
        }
        return dispatchTransaction(method_id, data, reply);
    }

    public boolean dispatchTransaction(int method_id, Parcel data, Parcel reply) throws RemoteException {
        throw null;
    }
}
