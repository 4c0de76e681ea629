/*
 * Describes a payable service or merchant read from JSON through Gson field annotations, and
 * carries it between Android components as a Parcelable. The secondary constructor and
 * writeToParcel share one fixed field order, so any field added, removed or moved has to change in
 * both places together. Nullable numbers and booleans are stored as a presence int (0 for null, 1
 * for present) followed by the value, while strings rely on Parcel's own null handling. Nested
 * merchants recurse through the same format, and CREATOR rebuilds instances from that stream.
 */
package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor parameter has a default, so an instance can be built with no arguments;
 * marketCode is the only var and may change after construction.
 */
open class SubService(
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("merchantId") val merchantId: Int = 0,
    @field:SerializedName("internalName") val internalName: String? = null,
    @field:SerializedName("fullName") val fullName: String? = null,
    @field:SerializedName("displayName") val displayName: String? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("endMerchantName") val endMerchantName: String? = null,
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("startDate") val startDate: Long? = null,
    @field:SerializedName("endDate") val endDate: Long? = null,
    @field:SerializedName("category") val category: String? = null,
    @field:SerializedName("image") val _imageUrl: String? = null,
    @field:SerializedName("commissionRate") val commissionRate: Double? = null,
    @field:SerializedName("minimumCommission") val minimumCommission: Double? = null,
    @field:SerializedName("standardCommission") val standardCommission: Double? = null,
    @field:SerializedName("maxValue") val maxValue: Double? = null,
    @field:SerializedName("minValue") val minValue: Double? = null,
    @field:SerializedName("containerId") val containerId: Int? = null,
    @field:SerializedName("paymentWay") val paymentWay: String? = null,
    @field:SerializedName("kemMerchantId") val kemMerchantId: String? = null,
    @field:SerializedName("marketCode") var marketCode: String? = null,
    @field:SerializedName("fenvarioMerchantId") val fenvarioMerchantId: String? = null,
    @field:SerializedName("fenvarioServiceName") val fenvarioServiceName: String? = null,
    @field:SerializedName("webViewLink") val webViewLink: String? = null,
    @field:SerializedName("weight") val weight: Int? = null,
    @field:SerializedName("visible") val visible: Boolean? = null,
    @field:SerializedName("webView") val webView: Boolean? = null,
    @field:SerializedName("merchants") val merchants: List<SubService>? = null,
) : Parcelable {

    // Reads fields in exactly the order writeToParcel writes them; each "if (parcel.readInt() ==
    // 0) null else" consumes the presence flag first, so one read out of step shifts every later
    // field.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
            // Reached only when the flag was 1, so an empty list stays distinct from null:
            // merchants = [] writes 1, 0 and reads back as an empty ArrayList.
            val size = parcel.readInt()
            val list = ArrayList<SubService>(size)
            for (i in 0 until size) {
                // Each element was written with writeParcelable, which stores its class name
                // first, so it is read back with readParcelable using SubService's class loader
                // and the result is asserted non-null.
                list.add(parcel.readParcelable<SubService>(SubService::class.java.classLoader)!!)
            }
            list
        }
    )

    // Read-only access to the image link that Gson fills from the JSON key "image" into _imageUrl.
    val imageUrl: String?
        get() {
            return _imageUrl
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(merchantId)
        parcel.writeString(internalName)
        parcel.writeString(fullName)
        parcel.writeString(displayName)
        parcel.writeString(description)
        parcel.writeString(endMerchantName)
        parcel.writeString(status)

        // Example: startDate = null writes a single 0; startDate = 1000 writes 1 then 1000L, and
        // the reader takes the readLong branch.
        if (startDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(startDate!!)
        }

        if (endDate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(endDate!!)
        }

        parcel.writeString(category)
        parcel.writeString(_imageUrl)

        if (commissionRate == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(commissionRate!!)
        }

        if (minimumCommission == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(minimumCommission!!)
        }

        if (standardCommission == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(standardCommission!!)
        }

        if (maxValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(maxValue!!)
        }

        if (minValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(minValue!!)
        }

        if (containerId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(containerId!!)
        }

        parcel.writeString(paymentWay)
        parcel.writeString(kemMerchantId)
        parcel.writeString(marketCode)
        parcel.writeString(fenvarioMerchantId)
        parcel.writeString(fenvarioServiceName)
        parcel.writeString(webViewLink)

        if (weight == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(weight!!)
        }

        // Booleans take two ints, the presence flag and then 1 for true or 0 for false, so visible
        // = false writes 1, 0 and reads back as false rather than null.
        if (visible == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (visible!!) 1 else 0)
        }

        if (webView == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (webView!!) 1 else 0)
        }
        // The list is written as a presence flag, the element count, then each element; two
        // merchants write 1, 2 and two parcelables.
        if (merchants == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(merchants.size)
            for (merchant in merchants) {
                parcel.writeParcelable(merchant, flags)
            }
        }
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the companion compiles to the static CREATOR field that Android looks up
    // when unparcelling.
    companion object CREATOR : Parcelable.Creator<SubService> {
        override fun createFromParcel(parcel: Parcel): SubService {
            return SubService(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcel needs when reading
         * typed arrays.
         */
        override fun newArray(size: Int): Array<SubService?> {
            return arrayOfNulls(size)
        }
    }
}
