/*
 * Rebuilds a ModuleInstallStatusUpdate from a parcel in the SafeParcelReader layout. It reads up
 * to five tagged fields between the validated header and the object's end, then passes them to the
 * constructor in id order 1 through 5.
 */
package moduleinstall.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator<ModuleInstallStatusUpdate> {
    @Override // android.os.Parcelable.Creator
    public final ModuleInstallStatusUpdate createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The int fields default to 0. The two Long fields default to null, so an absent byte
        // count stays distinguishable from zero.
        int state = 0;
        int errorCode = 0;
        Long bytesDownloaded = null;
        Long totalBytesToDownload = null;
        int progressInfo = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Example: a parcel holding only ids 2 and 4 yields errorCode 0, the read state,
            // bytesDownloaded null, the read total and progressInfo 0.
            char c = (char) header;
            if (c == 1) {
                errorCode = SafeParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                state = SafeParcelReader.readInt(parcel, header);
            } else if (c == 3) {
                // readLongObject returns a boxed Long, which is why these two fields can carry
                // null rather than 0.
                bytesDownloaded = SafeParcelReader.readLongObject(parcel, header);
            } else if (c == 4) {
                totalBytesToDownload = SafeParcelReader.readLongObject(parcel, header);
            } else if (c != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                progressInfo = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the loop did not stop exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallStatusUpdate(errorCode, state, bytesDownloaded, totalBytesToDownload, progressInfo);
    }

    @Override // android.os.Parcelable.Creator
    public final ModuleInstallStatusUpdate[] newArray(int i) {
        return new ModuleInstallStatusUpdate[i];
    }
}
