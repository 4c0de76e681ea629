/*
 * Rebuilds a CountrySpecification from a parcel by walking its fields up to the end position from
 * SafeParcelReader.A. Field 2 is read as a string and every other field is passed to
 * SafeParcelReader.z.
 */
package app.wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.CountrySpecification;

public final class CountrySpecificationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, taken by the char cast; for example,
            // a header of 0x00080002 gives id 2.
            if (((char) header) != 2) {
                SafeParcelReader.z(parcel, header);
            } else {
                value = SafeParcelReader.h(parcel, header);
            }
        }
        SafeParcelReader.m(parcel, end);
        CountrySpecification countrySpecification = new CountrySpecification();
        countrySpecification.a = value;
        return countrySpecification;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new CountrySpecification[size];
    }
}
