package com.zalderio.flynetwork.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the messenger configuration response.
 *
 * @property token The authentication token.
 * @property username The username of the user.
 * @property password The password of the user.
 * @property isExisting Flag indicating whether the user is existing or not.
 * @property isProfileUpdated Flag indicating whether the user's profile is updated or not.
 * @property config The chat configuration details.
 */
@JsonClass(generateAdapter = true)
@Keep
data class MessengerConfigDto(
    @Json(name = "token")
    val token: String?,
    @Json(name = "username")
    val username: String?,
    @Json(name = "password")
    val password: String?,
    @Json(name = "isExisting")
    val isExisting: Boolean?,
    @Json(name = "isProfileUpdated")
    val isProfileUpdated: Boolean?,
    @Json(name = "config")
    val config: Config?
) : Parcelable {
    /**
     * Parcelize the [MessengerConfigDto] object.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are written in constructor order and Creator reads them back in the same order,
        // so reordering either side shifts every later read.
        dest.writeString(token)
        dest.writeString(username)
        dest.writeString(password)
        dest.writeIntAndBoolean(isExisting)
        dest.writeIntAndBoolean(isProfileUpdated)
        // A presence flag precedes config so the reader knows whether any config bytes follow;
        // without it a null config could not be told apart.
        dest.writeInt(if (config == null) 0 else 1)
        config?.writeToParcel(dest, flags)
    }

    /**
     * Writes 0 for a null value, otherwise 1 followed by the value as an int.
     */
    private fun Parcel.writeIntAndBoolean(value: Boolean?) {
        // A nullable Boolean takes two ints when present and one when null, so true is 1,1, false
        // is 1,0 and null is 0.
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<MessengerConfigDto> {
        /**
         * Create a [MessengerConfigDto] object from a parcel.
         */
        override fun createFromParcel(parcel: Parcel): MessengerConfigDto {
            // Each nullable Boolean reads its flag first and only reads the value int when the
            // flag is nonzero, mirroring writeIntAndBoolean.
            return MessengerConfigDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                if (parcel.readInt() != 0) Config.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Create a new array of [MessengerConfigDto] objects.
         */
        override fun newArray(size: Int): Array<MessengerConfigDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MessengerConfigDto> = Creator()
    }
}
