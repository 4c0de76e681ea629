/*
 * Rebuilds a SaveAccountLinkingTokenResult from a Parcel, keeping only the PendingIntent in field
 * 1. A single if on each header's low 16 bits does the dispatch: id 1 is read with
 * PendingIntent.CREATOR, and any other id goes to z. The PendingIntent stays null if field 1 never
 * appears.
 */
package auth.identity.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SaveAccountLinkingTokenResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            if ((char) i != 1) {
                SafeParcelReader.z(parcel, i);
            } else {
                pendingIntent = (PendingIntent) SafeParcelReader.g(parcel, i, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new SaveAccountLinkingTokenResult(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SaveAccountLinkingTokenResult[i];
    }
}
