/*
 * Rebuilds a zzw from a Parcel by reading fields 1 to 6 (two ints, a String, a byte array, a
 * PendingIntent and a DeviceMetaData) until the bound from SafeParcelReader.A. Each recognised id
 * is added to a HashSet, which goes to the zzw constructor with the values, so the set records
 * which fields the parcel carried. Nested values come through PendingIntent.CREATOR and
 * DeviceMetaData.CREATOR. zzw is also the type AccountInfoCreator reads for its field 2. An
 * overread past the bound raises a ParseException.
 */
package accounttransfer.parcel;

import format.MessageFormatter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class DeviceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        HashSet hashSet = new HashSet();
        int intValue = 0;
        String stringValue = null;
        byte[] bytes = null;
        PendingIntent pendingIntent = null;
        DeviceMetaData deviceMetaData = null;
        // Declared last but filled from field 3. The constructor call takes the values in id
        // order, 1 to 6.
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
                    stringValue = SafeParcelReader.h(parcel, header);
                    hashSet.add(2);
                    break;
                case 3:
                    otherIntValue = SafeParcelReader.u(parcel, header);
                    hashSet.add(3);
                    break;
                case 4:
                    bytes = SafeParcelReader.c(parcel, header);
                    hashSet.add(4);
                    break;
                case 5:
                    pendingIntent = SafeParcelReader.g(parcel, header, PendingIntent.CREATOR);
                    hashSet.add(5);
                    break;
                case 6:
                    deviceMetaData = SafeParcelReader.g(parcel, header, DeviceMetaData.CREATOR);
                    hashSet.add(6);
                    break;
                // Unknown ids, including 0 and 7 and above, go to SafeParcelReader.z and are not
                // recorded in the set.
                default:
                    SafeParcelReader.z(parcel, header);
                    break;
            }
        }
        // Equality is required: the loop leaves dataPosition at or past end, and past means the
        // last field overran the bound.
        if (parcel.dataPosition() == end) {
            // A field id that appears twice keeps its last value, and the set still holds it once.
            return new zzw(hashSet, intValue, stringValue, otherIntValue, bytes, pendingIntent, deviceMetaData);
        }
        throw new SafeParcelReader.ParseException(MessageFormatter.format(end, "Overread allowed size end="), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzw[i];
    }
}
