/*
 * Parcelable.Creator that rebuilds a zzi from a Parcel. It reads headers until the data position
 * reaches the end offset from A. Each header's id picks whether to fill the int from field 2, fill
 * the String array from field 3, or pass the header to z. The values then go into fields a and b
 * of a new zzi.
 */
package app.barcode.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;

public final class StringArrayParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        int i = 0;
        String[] strings = null;
        // Fields missing from the parcel keep their defaults: 0 for field 2 and null for the
        // array.
        int field2 = i;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char id = (char) header;
            // A header such as 0x00040002 selects field 2, whatever its upper bits hold.
            if (id == 2) {
                field2 = SafeParcelReader.u(parcel, header);
            } else if (id != 3) {
                SafeParcelReader.z(parcel, header);
            } else {
                strings = SafeParcelReader.i(parcel, header);
            }
        }
        SafeParcelReader.m(parcel, end);
        // The values are stored after the loop, so a field that appears twice in the parcel keeps
        // its last value.
        zzi result = new zzi(0);
        result.a = field2;
        result.b = strings;
        return result;
    }

    @Override
    public final Object[] newArray(int size) {
        // newArray lets the platform build typed zzi arrays, such as a zzi[3] when size is 3.
        return new zzi[size];
    }
}
