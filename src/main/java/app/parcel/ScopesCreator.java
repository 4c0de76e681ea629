/*
 * Rebuilds a zax from a parcel: three int fields numbered 1 to 3 and a Scope array in field 4,
 * read up to the end position and passed in that order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zax;

public final class ScopesCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        Scope[] scopeArr = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field number. Ids outside 1
            // to 4 are passed to z with their header.
            char c = (char) readInt;
            if (c == 1) {
                i = SafeParcelReader.u(parcel, readInt);
            } else if (c == 2) {
                i2 = SafeParcelReader.u(parcel, readInt);
            } else if (c == 3) {
                i3 = SafeParcelReader.u(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                // Field 4 is read with Scope.CREATOR. If the field never appears, the array stays
                // null rather than empty.
                scopeArr = SafeParcelReader.k(parcel, readInt, Scope.CREATOR);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new zax(i, i2, i3, scopeArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length with all slots null.
        return new zax[i];
    }
}
