package roaming

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Every field defaults to null, so a response missing any key still deserializes; callers must
 * null-check each one, including allowed.
 */
internal data class B2BRoamingConnectOrderDto(
    @FieldAlias("allowed") val allowed: Boolean? = null,
    @FieldAlias("orderId") val orderId: Int? = null,
    @FieldAlias("title") val title: String? = null,
    @FieldAlias("message") val message: String? = null,
    @FieldAlias("icon") val icon: String? = null,
    @FieldAlias("actions") val actions: List<roaming.OrderAction>? = null,
    @FieldAlias("notifications") val notifications: List<roaming.NotificationResponse>? = null,
    @FieldAlias("error") val error: String? = null,
)
