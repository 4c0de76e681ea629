/*
 * Parcelable.Creator that rebuilds a zzan from a Parcel. It reads int fields 2, 3, 4 and 6 and a
 * long field 5 until the data position reaches the end offset from A, then passes them to the zzan
 * constructor.
 */
package app.barcode.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzan;

public final class ZanParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        // All fields default to zero, so a parcel holding only ids 2 and 5 yields zzan(v2, 0, 0,
        // 0, v5).
        int field2 = 0;
        int field3 = field2;
        long field5 = 0;
        int field4 = field3;
        int field6 = field4;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char id = (char) header;
            if (id == 2) {
                field2 = SafeParcelReader.u(parcel, header);
            } else if (id == 3) {
                field3 = SafeParcelReader.u(parcel, header);
            } else if (id == 4) {
                field4 = SafeParcelReader.u(parcel, header);
            } else if (id == 5) {
                // Field 5 is the only field kept as a long; the others are ints.
                field5 = SafeParcelReader.w(parcel, header);
            } else if (id != 6) {
                // Headers whose ids fall outside 2 to 6 go to z, so they do not stop the loop.
                SafeParcelReader.z(parcel, header);
            } else {
                field6 = SafeParcelReader.u(parcel, header);
            }
        }
        SafeParcelReader.m(parcel, end);
        // The constructor takes field 6 before field 5, so this argument order is not the field
        // numbering.
        return new zzan(field2, field3, field4, field6, field5);
    }

    @Override
    public final Object[] newArray(int size) {
        // newArray builds typed zzan arrays of the requested size for the platform.
        return new zzan[size];
    }
}
