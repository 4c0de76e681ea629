/*
 * Static helper that writes an IInterface's binder into a Parcel as a strong binder reference.
 */
package app.barcode.codec;

import android.os.Parcel;
import android.os.IInterface;

public final class ParcelHelper {
    static {
        ParcelHelper.class.getClassLoader();
    }

    /**
     * A null iInterface throws NullPointerException before anything reaches the parcel.
     */
    public static void writeBinder(Parcel parcel, IInterface iInterface) {
        parcel.writeStrongBinder(iInterface.asBinder());
    }
}
