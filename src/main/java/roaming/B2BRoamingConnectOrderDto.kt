/*
 * Gson model of a roaming connect order response; every field is nullable and defaults to null, so
 * a key missing from the JSON leaves its field null.
 */
package roaming

import com.google.gson.annotations.SerializedName

/**
 * actions and notifications use the OrderAction and NotificationResponse models from this package.
 */
internal data class B2BRoamingConnectOrderDto(
    @SerializedName("allowed") val allowed: Boolean? = null,
    @SerializedName("orderId") val orderId: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("actions") val actions: List<roaming.OrderAction>? = null,
    @SerializedName("notifications") val notifications: List<roaming.NotificationResponse>? = null,
    @SerializedName("error") val error: String? = null,
)
