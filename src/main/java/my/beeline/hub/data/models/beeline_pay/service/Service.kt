/*
 * Holds one payment service record that Gson fills from the JSON keys named in each annotation,
 * and that can be passed between Android components as a Parcelable. Every field defaults to zero
 * or null, so a key missing from the JSON leaves that default in place.
 */
package my.beeline.hub.data.models.beeline_pay.service

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties only, so the nested SubService
 * list must itself be parcelable. Since marketCode is a var, a value changed after parsing is what
 * gets written to the parcel.
 */
@Parcelize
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
): Parcelable {
    // Returns the JSON "image" value as read, or null when that key was absent.
    val imageUrl: String?
        get() = _imageUrl
}
