package my.beeline.hub.data.models.velviVia.service

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every amount defaults to null, so an absent key is distinguishable from a zero balance.
 */
data class FttbAccountInfoResponse(
    @FieldAlias("currentAmount")
    val currentAmount: Double? = null,

    @FieldAlias("recommendedAmount")
    val recommendedAmount: Double? = null,

    @FieldAlias("subscriptionFee")
    val subscriptionFee: Double? = null
)
