/*
 * Rebuilds a ModuleAvailabilityResponse from a parcel in the SafeParcelReader layout. It validates
 * the object header to learn where the object ends, then reads tagged fields up to that position.
 * Finally it builds the response from the boolean and int it found.
 */
package moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator<ModuleAvailabilityResponse> {
    @Override // android.os.Parcelable.Creator
    public final ModuleAvailabilityResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults, 0 and false.
        int i = 0;
        boolean relevant = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id. Id 1 is the boolean and id 2 the
            // int. Any other id is skipped by its encoded length, so extra fields do not break
            // parsing.
            char c = (char) header;
            if (c == 1) {
                relevant = SafeParcelReader.readBoolean(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                i = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading stopped anywhere other than exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleAvailabilityResponse(relevant, i);
    }

    @Override // android.os.Parcelable.Creator
    public final ModuleAvailabilityResponse[] newArray(int i) {
        return new ModuleAvailabilityResponse[i];
    }
}
