/*
 * Rebuilds a StringToIntConverter from a Parcel written in SafeParcelable form. It reads the
 * object header to learn where the object ends, then reads tagged fields until that position, and
 * finally passes the collected version code and list to the constructor.
 */
package converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList arrayList = null;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int are the field id. The full header still goes to
            // each reader, which uses it to find the field's size.
            char fieldId = (char) readInt;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, readInt);
            } else if (fieldId != 2) {
                // Ids other than 1 and 2 are skipped by their encoded size, so extra fields do not
                // stop the loop.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // Each list element is built by zac.CREATOR. If field 2 never appears, the
                // converter gets a null list.
                arrayList = SafeParcelReader.createTypedList(parcel, readInt, zac.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at the end offset from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StringToIntConverter(arrayList, versionCode);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringToIntConverter[size];
    }
}
