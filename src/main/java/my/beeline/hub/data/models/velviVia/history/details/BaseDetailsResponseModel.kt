/*
 * Gson fills this payment history detail from JSON, matching each field to the name in its
 * SerializedName; every field except paymentFields is nullable, so a missing JSON key leaves it
 * null.
 */
package my.beeline.hub.data.models.velviVia.history.details

import com.google.gson.annotations.SerializedName

/**
 * paymentFields is declared as a LinkedHashMap, so its entries keep the key order in which Gson
 * reads them from the JSON.
 */
data class BaseDetailsResponseModel(
    @SerializedName(value = "id")
    val id: Long?,

    @SerializedName(value = "txnId")
    val txnId: String?,

    @SerializedName(value = "amount")
    val amount: Double?,

    @SerializedName(value = "mfsServiceId")
    val mfsServiceId: Long?,

    @SerializedName(value = "serviceId")
    val serviceId: Long?,

    @SerializedName(value = "recipient")
    val recipient: String?,

    @SerializedName(value = "serviceDisplayName")
    val serviceDisplayName: String?,

    @SerializedName(value = "paymentFields")
    val paymentFields: LinkedHashMap<String, String>,

    @SerializedName(value = "fields")
    val fields: HashMap<String, Any>?
)
