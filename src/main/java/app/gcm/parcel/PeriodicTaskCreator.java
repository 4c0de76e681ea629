/*
 * Parcelable creator for PeriodicTask that reads two longs after the constructor's own reads and
 * stores them in f and g.
 */
package app.gcm.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.gcm.PeriodicTask;

public final class PeriodicTaskCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        PeriodicTask periodicTask = new PeriodicTask(parcel);
        // Both are reset to -1 and then overwritten; the two readLong calls must stay in the order
        // the parcel was written.
        periodicTask.f = -1L;
        periodicTask.g = -1L;
        long readLong = parcel.readLong();
        periodicTask.f = readLong;
        // g is capped at f: reading 60000 then 90000 leaves f = 60000 and g = 60000.
        periodicTask.g = Math.min(parcel.readLong(), readLong);
        return periodicTask;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new PeriodicTask[i];
    }
}
