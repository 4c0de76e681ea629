/*
 * Binder interface with one remote call, which turns a RemoteObject and zzah options into an
 * ActivateViewModel.
 */
package app.barcode.codec;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_barcode.zzah;

import remote.RemoteObject;

public interface BarcodeScannerService extends IInterface {

    ActivateViewModel queryDetector(RemoteObject barcodeScannerService, zzah options) throws RemoteException;
}
