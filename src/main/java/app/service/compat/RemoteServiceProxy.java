/*
 * Client side of a Binder interface: wraps the remote IBinder and sends synchronous calls whose
 * replies are checked only for a thrown exception.
 */
package app.service.compat;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Takes ownership of data: it is recycled here even when the call throws, so callers must not
     * touch it afterwards.
     */
    public final void transact(Parcel data, int method_id) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call blocking; readException then rethrows any exception the remote
            // side wrote into the reply.
            this.remote.transact(method_id, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
