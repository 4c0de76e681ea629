package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped current, recommended and subscription-fee amounts, each null when the response omits
 * it.
 */
data class FttbAccountInfoResponse(
    @SerializedName("currentAmount")
    val currentAmount: Double? = null,

    @SerializedName("recommendedAmount")
    val recommendedAmount: Double? = null,

    @SerializedName("subscriptionFee")
    val subscriptionFee: Double? = null
)
