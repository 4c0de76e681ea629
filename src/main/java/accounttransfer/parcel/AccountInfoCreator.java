/*
 * Rebuilds a zzu from a Parcel by reading tagged fields until the bound returned by
 * SafeParcelReader.A. Each field id from 1 to 5 that is read is recorded in a HashSet, and that
 * set goes to the zzu constructor together with the values. Field 2 is read through zzw.CREATOR,
 * and zzw is the type DeviceRequestCreator builds. Reading past the bound raises a ParseException,
 * and newArray supplies the typed array that the Parcelable.Creator contract asks for.
 */
package accounttransfer.parcel;

import format.MessageFormatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class AccountInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Bound for the loop below and for the overread check after it.
        int end = SafeParcelReader.A(parcel);
        // Collects the ids of fields actually read. An absent field keeps its default below (0 or
        // null) and leaves no id in the set.
        HashSet hashSet = new HashSet();
        int intValue = 0;
        zzw deviceRequest = null;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            // Example: a header of 0x00140003 casts to id 3 and is read into firstString.
            if (fieldId == 1) {
                intValue = SafeParcelReader.u(parcel, header);
                hashSet.add(1);
            } else if (fieldId == 2) {
                deviceRequest = SafeParcelReader.g(parcel, header, zzw.CREATOR);
                hashSet.add(2);
            } else if (fieldId == 3) {
                firstString = SafeParcelReader.h(parcel, header);
                hashSet.add(3);
            } else if (fieldId == 4) {
                secondString = SafeParcelReader.h(parcel, header);
                hashSet.add(4);
            } else if (fieldId != 5) {
                SafeParcelReader.z(parcel, header);
            } else {
                thirdString = SafeParcelReader.h(parcel, header);
                hashSet.add(5);
            }
        }
        // The loop stops once dataPosition is at or past end, so any inequality here means the
        // last field read past end.
        if (parcel.dataPosition() == end) {
            return new zzu(hashSet, intValue, deviceRequest, firstString, secondString, thirdString);
        }
        throw new SafeParcelReader.ParseException(MessageFormatter.format(end, "Overread allowed size end="), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        // Slots of the returned array start as null.
        return new zzu[i];
    }
}
