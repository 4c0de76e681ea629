/*
 * Rebuilds a Tile from a parcel: field ids 2 and 3 give width and height and id 4 gives the byte
 * array. The constructor takes the data first, then width and height.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.Tile;

public final class TileCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        int width = 0;
        int height = 0;
        byte[] data = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header select the field. Absent entries leave width and
            // height at 0 and data at null, and a repeated id keeps its last value.
            char c = (char) readInt;
            if (c == 2) {
                width = SafeParcelReader.u(parcel, readInt);
            } else if (c == 3) {
                height = SafeParcelReader.u(parcel, readInt);
            } else if (c != 4) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                data = SafeParcelReader.c(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new Tile(data, width, height);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Tile[i];
    }
}
