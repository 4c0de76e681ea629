/*
 * Parcelable creator that rebuilds a MessengerCompat from a parcelled binder, wrapping that binder
 * in a platform Messenger.
 */
package app.gms.messenger;

import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.iid.MessengerCompat;

public final class MessengerCompatCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        // A null binder in the parcel yields null instead of an empty wrapper, so callers must
        // handle a missing result.
        if (readStrongBinder != null) {
            MessengerCompat messengerCompat = new MessengerCompat();
            messengerCompat.a = new Messenger(readStrongBinder);
            return messengerCompat;
        }
        return null;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MessengerCompat[i];
    }
}
