/*
 * Describes one payable service as read from JSON through Gson's SerializedName keys and passed
 * between Android components as a Parcelable. Each entry can hold nested entries of the same type
 * in merchants, so a response forms a tree of services and their merchants. Every constructor
 * parameter has a default, so keys missing from the JSON keep zero or null.
 */
package my.beeline.hub.data.models.beeline_pay.service

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores every constructor property, including the nested merchants list;
 * the nested items can be parcelled because they are this same type. The class is open, and
 * marketCode is the only var, so it is the one value that can change after creation. The JSON
 * image key is held in _imageUrl and read through imageUrl.
 */
@Parcelize
open class SubService(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("merchantId") val merchantId: Int = 0,
        @SerializedName("internalName") val internalName: String? = null,
        @SerializedName("fullName") val fullName: String? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("endMerchantName") val endMerchantName: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("startDate") val startDate: Long? = null,
        @SerializedName("endDate") val endDate: Long? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("image") val _imageUrl: String? = null,
        @SerializedName("commissionRate") val commissionRate: Double? = null,
        @SerializedName("minimumCommission") val minimumCommission: Double? = null,
        @SerializedName("standardCommission") val standardCommission: Double? = null,
        @SerializedName("maxValue") val maxValue: Double? = null,
        @SerializedName("minValue") val minValue: Double? = null,
        @SerializedName("containerId") val containerId: Int? = null,
        @SerializedName("paymentWay") val paymentWay: String? = null,
        @SerializedName("kemMerchantId") val kemMerchantId: String? = null,
        @SerializedName("marketCode") var marketCode: String? = null,
        @SerializedName("fenvarioMerchantId") val fenvarioMerchantId: String? = null,
        @SerializedName("fenvarioServiceName") val fenvarioServiceName: String? = null,
        @SerializedName("webViewLink") val webViewLink: String? = null,
        @SerializedName("weight") val weight: Int? = null,
        @SerializedName("visible") val visible: Boolean? = null,
        @SerializedName("webView") val webView: Boolean? = null,
        @SerializedName("merchants") val merchants: List<SubService>? = null
) : Parcelable {

    val imageUrl: String?
        get() = if (_imageUrl != null && _imageUrl.startsWith("https")) {
            _imageUrl
        } else {
            _imageUrl
        }
}
