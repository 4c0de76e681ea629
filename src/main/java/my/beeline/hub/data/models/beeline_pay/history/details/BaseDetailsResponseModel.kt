/*
 * Gson fills this data class from a payment-detail JSON object, taking the keys from
 * SerializedName.
 */
package my.beeline.hub.data.models.beeline_pay.history.details

import com.google.gson.annotations.SerializedName

/**
 * paymentFields keeps JSON key order as a LinkedHashMap, while Gson turns untyped values in fields
 * into Double, String, Boolean, list or map.
 */
data class BaseDetailsResponseModel(
    @SerializedName("id") val id: Long?,
    @SerializedName("txnId") val txnId: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("mfsServiceId") val mfsServiceId: Long?,
    @SerializedName("serviceId") val serviceId: Long?,
    @SerializedName("recipient") val recipient: String?,
    @SerializedName("serviceDisplayName") val serviceDisplayName: String?,
    @SerializedName("paymentFields") val paymentFields: LinkedHashMap<String, String>,
    @SerializedName("fields") val fields: HashMap<String, Any>?
)
