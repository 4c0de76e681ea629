/*
 * Rebuilds a ProxyRequest from a Parcel: each loop pass reads one field header while the position
 * is below the bound from SafeParcelReader.A and routes the value by field id into a local. The
 * locals then go to the constructor, and fields never seen keep 0 or null.
 */
package authproxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ProxyRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        long j = 0;
        String str = null;
        Bundle bundle = null;
        byte[] bArr = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id; for example, a
            // header whose low bits are 3 fills j.
            char c = (char) readInt;
            if (c == 1) {
                str = SafeParcelReader.h(parcel, readInt);
            } else if (c == 2) {
                i2 = SafeParcelReader.u(parcel, readInt);
            } else if (c == 3) {
                j = SafeParcelReader.w(parcel, readInt);
            } else if (c == 4) {
                bArr = SafeParcelReader.c(parcel, readInt);
            } else if (c == 5) {
                bundle = SafeParcelReader.b(parcel, readInt);
            } else if (c != 1000) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                i = SafeParcelReader.u(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        // Field 1000 becomes the first argument, ahead of fields 1 through 5.
        return new ProxyRequest(i, str, i2, j, bArr, bundle);
    }
}
