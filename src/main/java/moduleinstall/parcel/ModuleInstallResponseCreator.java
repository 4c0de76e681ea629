/*
 * Rebuilds a ModuleInstallResponse from a parcel in the SafeParcelReader layout. The end position
 * comes from the validated header, and tagged fields are read until that point. An int and a
 * boolean are passed to the response constructor.
 */
package moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public final class ModuleInstallResponseCreator implements Parcelable.Creator<ModuleInstallResponse> {
    @Override // android.os.Parcelable.Creator
    public final ModuleInstallResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults are 0 and false for fields the parcel does not contain.
        int i = 0;
        boolean relevant = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            // The ids are the reverse of the availability response: here id 1 is the int and id 2
            // the boolean. Swapping them would misread both fields.
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                relevant = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Throws unless parsing ended exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallResponse(i, relevant);
    }

    @Override // android.os.Parcelable.Creator
    public final ModuleInstallResponse[] newArray(int i) {
        return new ModuleInstallResponse[i];
    }
}
