/*
 * Binder endpoint that handles transaction 1, which carries an optional Status. It checks that the
 * parcel was read to the end, then settles the callback's task with that Status. The handler casts
 * this to ResultCallbackStub to reach the task source, so only that subclass can serve transaction
 * 1 without a ClassCastException. Any code other than 1 returns false after system handling.
 */
package smsretriever;

import strings.MessageFormatter;

import gmscommon.TaskResults;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class StatusCallbackStub extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // 16777215 is Binder's LAST_CALL_TRANSACTION. Higher codes are system transactions that
        // Binder may answer itself, and then the method returns true. If Binder does not handle
        // them, they fall through to the return false below.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // A user call must start with this class's interface token; a mismatch makes
            // enforceInterface throw SecurityException.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        int defaultFlags = ParcelDefaults.DEFAULT_FLAGS;
        // A leading int marks presence: 0 means the sender wrote a null Status, and any other
        // value means the Status fields follow.
        Status createFromParcel = parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        int dataAvail = parcel.dataAvail();
        // Bytes left after the Status mean the sender wrote a layout this reader does not expect.
        // For example, 8 unread bytes raise BadParcelableException before the task is touched.
        if (dataAvail > 0) {
            throw new BadParcelableException(MessageFormatter.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
        // Passes the Status and a null second argument to TaskResults, together with the task
        // source held by the ResultCallbackStub.
        TaskResults.setResultOrException(createFromParcel, null, ((ResultCallbackStub) ((StatusCallbackBase) this)).callback);
        return true;
    }
}
