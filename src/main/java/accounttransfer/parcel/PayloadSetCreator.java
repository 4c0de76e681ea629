/*
 * Rebuilds a zzo from a Parcel out of two ints (ids 1 and 3), a list of zzu read through
 * zzu.CREATOR (id 2) and a zzs read through zzs.CREATOR (id 4). zzu and zzs are the types
 * AccountInfoCreator and StringListPayloadCreator build, so one zzo parcel nests both. Each id
 * read is added to a HashSet that is passed first to the zzo constructor. Reading past the bound
 * from SafeParcelReader.A raises a ParseException.
 */
package accounttransfer.parcel;

import format.MessageFormatter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashSet;

public final class PayloadSetCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        HashSet hashSet = new HashSet();
        int intValue = 0;
        // Stays null, with id 2 absent from the set, when the parcel carries no list field.
        ArrayList accountInfos = null;
        zzs stringListPayload = null;
        int otherIntValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    intValue = SafeParcelReader.u(parcel, header);
                    hashSet.add(1);
                    break;
                case 2:
                    accountInfos = SafeParcelReader.l(parcel, header, zzu.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    otherIntValue = SafeParcelReader.u(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    stringListPayload = SafeParcelReader.g(parcel, header, zzs.CREATOR);
                    hashSet.add(4);
                    break;
                // Id 0 and ids 5 and up go to SafeParcelReader.z without touching the set.
                default:
                    SafeParcelReader.z(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Values are passed in id order, 1 to 4, after the set.
            return new zzo(hashSet, intValue, accountInfos, otherIntValue, stringListPayload);
        }
        throw new SafeParcelReader.ParseException(MessageFormatter.format(end, "Overread allowed size end="), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzo[i];
    }
}
