/*
 * Gson fills these nullable amounts by JSON key; any key missing from the response leaves its
 * field null.
 */
package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

data class FttbAccountInfoResponse(
    @SerializedName("currentAmount") val currentAmount: Double? = null,
    @SerializedName("recommendedAmount") val recommendedAmount: Double? = null,
    @SerializedName("subscriptionFee") val subscriptionFee: Double? = null
)
