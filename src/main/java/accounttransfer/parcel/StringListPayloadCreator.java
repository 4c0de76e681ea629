/*
 * Rebuilds a zzs from a Parcel by reading an int at id 1 and five lists at ids 2 to 6, each list
 * read with SafeParcelReader.j, until the bound from SafeParcelReader.A. No set of seen ids is
 * kept, so an absent list reaches the zzs constructor as null and an absent int as 0. After the
 * loop SafeParcelReader.m receives the bound, and the values are passed to the constructor in id
 * order.
 */
package accounttransfer.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        int intValue = 0;
        ArrayList firstList = null;
        ArrayList secondList = null;
        ArrayList thirdList = null;
        ArrayList fourthList = null;
        ArrayList fifthList = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1:
                    intValue = SafeParcelReader.u(parcel, header);
                    break;
                case 2:
                    // Example: a header whose low 16 bits are 2, such as 0x00300002, fills
                    // firstList. A later header with id 2 would replace it.
                    firstList = SafeParcelReader.j(parcel, header);
                    break;
                case 3:
                    secondList = SafeParcelReader.j(parcel, header);
                    break;
                case 4:
                    thirdList = SafeParcelReader.j(parcel, header);
                    break;
                case 5:
                    fourthList = SafeParcelReader.j(parcel, header);
                    break;
                case 6:
                    fifthList = SafeParcelReader.j(parcel, header);
                    break;
                // Unlisted ids, 0 or 7 and above, go to SafeParcelReader.z.
                default:
                    SafeParcelReader.z(parcel, header);
                    break;
            }
        }
        SafeParcelReader.m(parcel, end);
        return new zzs(intValue, firstList, secondList, thirdList, fourthList, fifthList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
