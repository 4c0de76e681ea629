/*
 * Rebuilds TileOverlayOptions from a parcel: tagged entries are read up to the bound taken at the
 * start, then a fresh options object is created and filled. The tile provider arrives as an
 * IBinder and is turned into a RemoteService. That is either the same-process object returned by
 * queryLocalInterface or a RemoteServiceProxy wrapping the binder.
 */
package app.maps.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.TileOverlayOptions;

import app.ipc.RemoteService;
import app.ipc.RemoteServiceProxy;
import app.ipc.RemoteServiceStub;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        RemoteService tileProvider;
        int end = SafeParcelReader.A(parcel);
        float zIndex = 0.0f;
        IBinder iBinder = null;
        float transparency = 0.0f;
        boolean visible = false;
        // fadeIn starts true and visible starts false; these are the values used when the parcel
        // has no entry for id 5 or id 3.
        boolean fadeIn = true;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Field ids, taken from the low 16 bits of the header: 2 binder, 3 visible, 4 zIndex,
            // 5 fadeIn, 6 transparency.
            char c = (char) readInt;
            if (c == 2) {
                iBinder = SafeParcelReader.t(parcel, readInt);
            } else if (c == 3) {
                visible = SafeParcelReader.n(parcel, readInt);
            } else if (c == 4) {
                zIndex = SafeParcelReader.r(parcel, readInt);
            } else if (c == 5) {
                fadeIn = SafeParcelReader.n(parcel, readInt);
            } else if (c != 6) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                transparency = SafeParcelReader.r(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions(0);
        tileOverlayOptions.b = true;
        tileOverlayOptions.d = true;
        tileOverlayOptions.e = 0.0f;
        int i = RemoteServiceStub.VERSION;
        // Use the local delegate when present, otherwise wrap the binder in a proxy.
        if (iBinder != null) {
            // queryLocalInterface returns the object itself when the binder lives in this process
            // and null otherwise. A remote binder, or a local object that is not a RemoteService,
            // therefore falls through to the proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
            tileProvider = queryLocalInterface instanceof RemoteService ? (RemoteService) queryLocalInterface : new RemoteServiceProxy(iBinder);
        } else {
            tileProvider = null;
        }
        // These assignments come after the ones above, so the parsed or default values replace the
        // constants set right after construction.
        tileOverlayOptions.a = tileProvider;
        tileOverlayOptions.b = visible;
        tileOverlayOptions.c = zIndex;
        tileOverlayOptions.d = fadeIn;
        tileOverlayOptions.e = transparency;
        return tileOverlayOptions;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TileOverlayOptions[i];
    }
}
