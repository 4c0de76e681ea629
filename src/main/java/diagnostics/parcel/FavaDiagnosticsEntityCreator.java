/*
 * Rebuilds a FavaDiagnosticsEntity from a Parcel by reading tagged fields until the position held
 * in end, keeping the values for field ids 1, 2 and 3 and handing every other field to
 * SafeParcelReader.z.
 */
package diagnostics.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

/** @noinspection ALL*/
public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: 0 for both ints and null for the
        // text.
        int firstValue = 0;
        String text = null;
        int secondValue = 0;
        int end = SafeParcelReader.A(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the header to char keeps its low 16 bits as the field id; for example, a
            // header whose low half is 2 selects the text field.
            switch ((char) readInt) {
                case 1:
                    firstValue = SafeParcelReader.u(parcel, readInt);
                    break;
                case 2:
                    text = SafeParcelReader.h(parcel, readInt);
                    break;
                case 3:
                    secondValue = SafeParcelReader.u(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.z(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.m(parcel, end);
        // The constructor takes both ints before the text, so field 3's value goes second and
        // field 2's value last.
        return new FavaDiagnosticsEntity(firstValue, secondValue, text);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Supports Parcelable array creation; the new array has the requested length and its slots
        // start null.
        return new FavaDiagnosticsEntity[i];
    }
}
