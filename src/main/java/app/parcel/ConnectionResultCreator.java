/*
 * Rebuilds a zav from a parcel by reading tagged fields up to the end position, then passes the
 * five collected values to its constructor.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;

public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        boolean z = false;
        boolean z2 = false;
        int i = 0;
        // Fields that never appear keep these starting values, so a parcel without field 3 gives a
        // null connection result and the two booleans stay false.
        ConnectionResult connectionResult = null;
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of each header int as the field number. Ids 1 to
            // 5 fill the locals, and any other id is passed to z together with its header.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.u(parcel, readInt);
            } else if (c == 2) {
                iBinder = SafeParcelReader.t(parcel, readInt);
            } else if (c == 3) {
                connectionResult = SafeParcelReader.g(parcel, readInt, ConnectionResult.CREATOR);
            } else if (c == 4) {
                z = SafeParcelReader.n(parcel, readInt);
            } else if (c != 5) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                z2 = SafeParcelReader.n(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new zav(i, iBinder, connectionResult, z, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length with every slot null, as the
        // Parcelable.Creator contract requires.
        return new zav[i];
    }
}
