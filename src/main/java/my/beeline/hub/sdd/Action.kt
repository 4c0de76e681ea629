/*
 * Pairs a nullable action type with a nullable URL. Moshi reads it from JSON keys of the same
 * names, and it can also be carried in a Bundle or Intent as a Parcelable.
 */
package my.beeline.hub.sdd

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "actionType") val actionType: String?,
    @Json(name = "url") val url: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields are positional: createFromParcel must read actionType before url, matching
     * this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        dest.writeString(url)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<Action?> = object : Parcelable.Creator<Action?> {

            override fun createFromParcel(source: Parcel): Action {
                return Action(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }
}
