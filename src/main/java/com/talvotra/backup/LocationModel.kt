/*
 * Carries a latitude and longitude pair, written to and read from an Android Parcel as two
 * doubles; the data class supplies equality and hashing.
 */
package com.talvotra.backup

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(
        val latitude: Double,
        val longitude: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = object : Parcelable.Creator<LocationModel> {
            override fun createFromParcel(parcel: Parcel): LocationModel {
                // Arguments are evaluated left to right, so the first double read fills latitude,
                // which matches the write order.
                return LocationModel(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<LocationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
