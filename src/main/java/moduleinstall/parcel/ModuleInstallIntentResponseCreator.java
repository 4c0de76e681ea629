/*
 * Rebuilds a ModuleInstallIntentResponse from a parcel in the SafeParcelReader layout. Only field
 * id 1, a PendingIntent, is read; every other field is skipped. The loop stops at the end position
 * taken from the validated header.
 */
package moduleinstall.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator<ModuleInstallIntentResponse> {
    @Override // android.os.Parcelable.Creator
    public final ModuleInstallIntentResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, and the response is then built with a null
        // PendingIntent.
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if (((char) header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Decodes the nested PendingIntent with its own CREATOR, consuming exactly the
                // length stored in the header.
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        // Throws if the read position does not land exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallIntentResponse(pendingIntent);
    }

    @Override // android.os.Parcelable.Creator
    public final ModuleInstallIntentResponse[] newArray(int i) {
        return new ModuleInstallIntentResponse[i];
    }
}
