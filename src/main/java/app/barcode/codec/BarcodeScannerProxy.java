/*
 * Client-side binder proxy that asks a remote scanner creator for a barcode scanner. startScan
 * writes the RemoteObject binder and the zzyd options into a Parcel from obtainParcel. It sends
 * the Parcel through the inherited transact call, then turns the binder in the reply into a
 * RemoteScanner.
 */
package app.barcode.codec;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzyd;

import remote.RemoteObject;

public final class BarcodeScannerProxy extends HandlerEntry implements ScannerCreator {

    public BarcodeScannerProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    @Override
    public final RemoteScanner startScan(RemoteObject remoteObject, zzyd options) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinder(data, remoteObject);
        data.writeInt(1);
        options.writeToParcel(data, 0);
        Parcel reply = transact(data, 1);
        IBinder binder = reply.readStrongBinder();
        RemoteScanner scanner;
        // A null binder in the reply gives a null result, not a proxy, so callers must handle
        // null.
        if (binder == null) {
            scanner = null;
        } else {
            // queryLocalInterface returns the local object when the binder lives in this process;
            // otherwise a new RemoteScanner wraps the remote binder under the same descriptor.
            IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            if (localInterface instanceof RemoteScanner) {
                scanner = (RemoteScanner) localInterface;
            } else {
                scanner = new RemoteScanner(binder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
            }
        }
        // The reply is recycled only after its binder has been read, because a recycled Parcel
        // must not be read again.
        reply.recycle();
        return scanner;
    }
}
