/*
 * Describes one payment service entry that Gson fills from JSON, including commission and amount
 * limits, display data and an optional list of nested SubService merchants. The entry can be sent
 * through an Android Parcel. writeToParcel writes two plain ints, ten strings, five flagged
 * doubles, six strings, then flagged weight, visible and webView, and finally the flagged merchant
 * list. Creator.createFromParcel reads the values back in exactly that order, so any field added
 * or moved must change in both places. marketCode is the only mutable property.
 */
package my.beeline.hub.data.models.velviVia.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and callers can pass only the fields they have.
 */
open class Service(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("merchantId")
        val merchantId: Int = 0,

        @SerializedName("internalName")
        val internalName: String? = null,

        @SerializedName("fullName")
        val fullName: String? = null,

        @SerializedName("displayName")
        val displayName: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("endMerchantName")
        val endMerchantName: String? = null,

        @SerializedName("status")
        val status: String? = null,

        @SerializedName("category")
        val category: String? = null,

        @SerializedName("image")
        val _imageUrl: String? = null,

        @SerializedName("commissionRate")
        val commissionRate: Double? = null,

        @SerializedName("minimumCommission")
        val minimumCommission: Double? = null,

        @SerializedName("standardCommission")
        val standardCommission: Double? = null,

        @SerializedName("maxValue")
        val maxValue: Double? = null,

        @SerializedName("minValue")
        val minValue: Double? = null,

        @SerializedName("paymentWay")
        val paymentWay: String? = null,

        @SerializedName("kemMerchantId")
        val kemMerchantId: String? = null,

        @SerializedName("marketCode")
        var marketCode: String? = null,

        @SerializedName("fenvarioMerchantId")
        val fenvarioMerchantId: String? = null,

        @SerializedName("fenvarioServiceName")
        val fenvarioServiceName: String? = null,

        @SerializedName("webViewLink")
        val webViewLink: String? = null,

        @SerializedName("weight")
        val weight: Int? = null,

        @SerializedName("visible")
        val visible: Boolean? = null,

        @SerializedName("webView")
        val webView: Boolean? = null,

        @SerializedName("merchants")
        val merchants: List<SubService>? = null
) : Parcelable {
    // Read-only alias for _imageUrl, which holds the JSON "image" value.
    val imageUrl get() = _imageUrl

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id and merchantId are non-null Ints, so they are written without a presence flag.
        dest.writeInt(id)
        dest.writeInt(merchantId)
        dest.writeString(internalName)
        dest.writeString(fullName)
        dest.writeString(displayName)
        dest.writeString(description)
        dest.writeString(endMerchantName)
        dest.writeString(status)
        dest.writeString(category)
        dest.writeString(_imageUrl)
        // Nullable values are written as a presence flag followed by the value
        if (commissionRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(commissionRate)
        }
        if (minimumCommission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minimumCommission)
        }
        if (standardCommission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(standardCommission)
        }
        if (maxValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxValue)
        }
        if (minValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minValue)
        }
        dest.writeString(paymentWay)
        dest.writeString(kemMerchantId)
        // marketCode is a var, so the value written is whatever it holds when the parcel is made.
        dest.writeString(marketCode)
        dest.writeString(fenvarioMerchantId)
        dest.writeString(fenvarioServiceName)
        dest.writeString(webViewLink)
        if (weight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(weight)
        }
        if (visible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are stored as 1 or 0 after their flag, and the reader turns them back into
            // Booleans with != 0.
            dest.writeInt(if (visible) 1 else 0)
        }
        if (webView == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (webView) 1 else 0)
        }
        // The local val keeps one read of the property for both the null check and the loop.
        val merchants = this.merchants
        if (merchants == null) {
            dest.writeInt(0)
            // When merchants is null, the single 0 flag is the last value written, and the
            // reader's final branch expects nothing after it.
            return
        }
        dest.writeInt(1)
        // The size comes before the items so the reader knows how many to read. For example, two
        // merchants are written as 1, 2, followed by two parcelables.
        dest.writeInt(merchants.size)
        for (merchant in merchants) {
            // writeParcelable stores each merchant's class name together with its contents, and
            // readParcelable needs that name on the reading side.
            dest.writeParcelable(merchant, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            // Arguments are consumed in the order writeToParcel produced them. Each nullable value
            // reads its flag first and reads the value only when the flag is nonzero.
            return Service(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        // Reads the count written before the items, then reads that many
                        // parcelables.
                        val size = parcel.readInt()
                        val list = ArrayList<SubService?>(size)
                        for (i in 0 until size) {
                            // readParcelable resolves the stored class name through Service's
                            // class loader and returns a nullable value, which is why the list is
                            // built as SubService?.
                            list.add(parcel.readParcelable(Service::class.java.classLoader))
                        }
                        // The cast only changes the static element type to the non-null
                        // List<SubService> the constructor takes. Because of type erasure, nothing
                        // is checked at runtime.
                        @Suppress("UNCHECKED_CAST")
                        (list as List<SubService>)
                    }
            )
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Service> = Creator()
    }
}
