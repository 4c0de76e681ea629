/*
 * Rebuilds a StreetViewPanoramaOrientation from a parcel, reading tagged entries up to the bound
 * taken at the start and mapping field id 2 to tilt and id 3 to bearing.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewPanoramaOrientationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        float tilt = 0.0f;
        float bearing = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is the low 16 bits of each header. A missing id leaves its float at
            // 0.0f, so a parcel with only an id-3 entry gives tilt 0 and the bearing that was
            // read.
            char c = (char) readInt;
            if (c == 2) {
                tilt = SafeParcelReader.r(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                bearing = SafeParcelReader.r(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new StreetViewPanoramaOrientation(tilt, bearing);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaOrientation[i];
    }
}
