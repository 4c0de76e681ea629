/*
 * Rebuilds a VisibleRegion from a parcel: field ids 2 to 5 each hold a LatLng corner and id 6
 * holds the LatLngBounds. Each is decoded with the matching CREATOR and passed to the constructor
 * in id order.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class VisibleRegionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        LatLng nearLeft = null;
        LatLng nearRight = null;
        LatLng farLeft = null;
        LatLng farRight = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header pick the field. An id with no entry leaves its value
            // null, so a parcel holding only ids 2 and 6 yields a region with null nearRight,
            // farLeft and farRight.
            char c = (char) readInt;
            if (c == 2) {
                nearLeft = SafeParcelReader.g(parcel, readInt, LatLng.CREATOR);
            } else if (c == 3) {
                nearRight = SafeParcelReader.g(parcel, readInt, LatLng.CREATOR);
            } else if (c == 4) {
                farLeft = SafeParcelReader.g(parcel, readInt, LatLng.CREATOR);
            } else if (c == 5) {
                farRight = SafeParcelReader.g(parcel, readInt, LatLng.CREATOR);
            } else if (c != 6) {
                // Ids 0, 1 and anything from 7 up go to SafeParcelReader.z together with the full
                // header.
                SafeParcelReader.z(parcel, readInt);
            } else {
                latLngBounds = SafeParcelReader.g(parcel, readInt, LatLngBounds.CREATOR);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new VisibleRegion[i];
    }
}
