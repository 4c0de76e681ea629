/*
 * Rebuilds a StreetViewPanoramaLocation from a parcel by reading tagged entries until the position
 * reaches the bound taken at the start. It keeps the links array, the position and the string by
 * field id and passes them to the constructor. newArray supplies the typed array that the
 * Parcelable.Creator contract asks for.
 */
package app.maps.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanoramaLocationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.A(parcel);
        StreetViewPanoramaLink[] streetViewPanoramaLinkArr = null;
        LatLng latLng = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id: 2 is the link array, 3
            // the LatLng and 4 the string. A repeated id overwrites the earlier value, and an id
            // that never appears leaves its value null.
            char c = (char) readInt;
            if (c == 2) {
                streetViewPanoramaLinkArr = SafeParcelReader.k(parcel, readInt, StreetViewPanoramaLink.CREATOR);
            } else if (c == 3) {
                latLng = SafeParcelReader.g(parcel, readInt, LatLng.CREATOR);
            } else if (c != 4) {
                SafeParcelReader.z(parcel, readInt);
            } else {
                str = SafeParcelReader.h(parcel, readInt);
            }
        }
        SafeParcelReader.m(parcel, end);
        return new StreetViewPanoramaLocation(streetViewPanoramaLinkArr, latLng, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new StreetViewPanoramaLocation[i];
    }
}
