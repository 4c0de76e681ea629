/*
 * Rebuilds a StreetViewSource from a parcel whose only recognised field id is 2, the integer type.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewSource;

public final class StreetViewSourceCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        int type = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header name the field. Every id other than 2 is handed
            // to SafeParcelReader.z, and without an id-2 entry the type stays 0.
            if ((char) readInt != 2) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                type = SafeParcelReader.u(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new StreetViewSource(type);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StreetViewSource[i];
    }
}
