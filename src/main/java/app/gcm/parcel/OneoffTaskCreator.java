/*
 * Parcelable creator for OneoffTask: hands the whole parcel to its Parcel constructor and
 * allocates typed arrays.
 */
package app.gcm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.OneoffTask;

public final class OneoffTaskCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new OneoffTask(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns a OneoffTask array of length i with null slots; a negative i throws
        // NegativeArraySizeException.
        return new OneoffTask[i];
    }
}
