/*
 * Rebuilds a SaveAccountLinkingTokenRequest from a Parcel: a PendingIntent from field 1, strings
 * from fields 2, 3 and 5, a list from field 4 and an int from field 6. The loop picks each field
 * by the low 16 bits of its header until the position reaches end. The six values go to the
 * constructor in field-id order, so the list sits between the second and third string.
 */
package auth.identity.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SaveAccountLinkingTokenRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        PendingIntent pendingIntent = null;
        String str1 = null, str2 = null, str3 = null;

        ArrayList strings = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The cast to char keeps the low 16 bits, so a header of 0x00080004 lands on case 4.
            // Unmatched ids fall through to z.
            switch ((char) i) {
                case 1:
                    pendingIntent = (PendingIntent) SafeParcelReader.g(parcel, i, PendingIntent.CREATOR);
                    break;
                case 2:
                    str1 = SafeParcelReader.h(parcel, i);
                    break;
                case 3:
                    str2 = SafeParcelReader.h(parcel, i);
                    break;
                case 4:
                    strings = SafeParcelReader.j(parcel, i);
                    break;
                case 5:
                    str3 = SafeParcelReader.h(parcel, i);
                    break;
                case 6:
                    // If field 6 is absent, value stays 0.
                    value = SafeParcelReader.u(parcel, i);
                    break;
                default:
                    SafeParcelReader.z(parcel, i);
                    break;
            }
        }
        SafeParcelReader.m(parcel, end);
        return new SaveAccountLinkingTokenRequest(pendingIntent, str1, str2, strings, str3, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SaveAccountLinkingTokenRequest[i];
    }
}
