/*
 * PricePlan is a tariff plan with a Moshi-generated JSON adapter. It is parceled as four strings
 * in declaration order, and Creator reads them back in that same order.
 */
package my.beeline.hub.coredata.models

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class PricePlan(
    val id: String,
    val title: String,
    val maxSpeed: String,
    val description: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(maxSpeed)
        dest.writeString(description)
    }

    class Creator : Parcelable.Creator<PricePlan> {
        /**
         * The first three reads use !!, so a null id, title or maxSpeed in the parcel throws a
         * NullPointerException. Only description may be null.
         */
        override fun createFromParcel(source: Parcel) = PricePlan(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()
        )


        override fun newArray(size: Int) = arrayOfNulls<PricePlan>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PricePlan> = Creator()
    }
}
