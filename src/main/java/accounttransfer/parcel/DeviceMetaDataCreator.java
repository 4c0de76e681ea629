/*
 * Rebuilds a DeviceMetaData from a Parcel by reading one int (id 1), two booleans (ids 2 and 4)
 * and one long (id 3) up to the bound from SafeParcelReader.A, then passing them to the
 * constructor. Unlike the other creators it keeps no set of seen ids, so a missing field simply
 * stays 0 or false. After the loop it calls SafeParcelReader.m with the bound instead of comparing
 * positions itself.
 */
package accounttransfer.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DeviceMetaDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        int intValue = 0;
        long longValue = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                intValue = SafeParcelReader.u(parcel, header);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.n(parcel, header);
            } else if (fieldId == 3) {
                longValue = SafeParcelReader.w(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.z(parcel, header);
            } else {
                secondFlag = SafeParcelReader.n(parcel, header);
            }
        }
        SafeParcelReader.m(parcel, end);
        // The constructor takes the long second and the two flags last, so the argument order is
        // ids 1, 3, 2, 4.
        return new DeviceMetaData(intValue, longValue, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DeviceMetaData[i];
    }
}
