/*
 * Rebuilds a ProxyResponse from a Parcel: each loop pass reads one field header while the position
 * is below the bound from SafeParcelReader.A and stores the value by field id. The locals then go
 * to the constructor, and absent fields are left 0 or null.
 */
package authproxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ProxyResponse[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        PendingIntent pendingIntent = null;
        Bundle bundle = null;
        byte[] bArr = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits select the field; ids 1000 and 1 through 5 are read, and any
            // other id goes to z.
            char c = (char) readInt;
            if (c == 1) {
                i3 = SafeParcelReader.u(parcel, readInt);
            } else if (c == 2) {
                pendingIntent = SafeParcelReader.g(parcel, readInt, PendingIntent.CREATOR);
            } else if (c == 3) {
                i2 = SafeParcelReader.u(parcel, readInt);
            } else if (c == 4) {
                bundle = SafeParcelReader.b(parcel, readInt);
            } else if (c == 5) {
                bArr = SafeParcelReader.c(parcel, readInt);
            } else if (c != 1000) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                i = SafeParcelReader.u(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        // Argument order differs from id order: id 1000, then 1, 2, 3, then 4 (bundle) and 5
        // (bytes), the reverse of the request's last two fields.
        return new ProxyResponse(i, i3, pendingIntent, i2, bundle, bArr);
    }
}
