package roaming

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * A missing list or notification arrives as null, not as empty.
 */
internal class ConnectedRoamingsDto(
    @FieldAlias("connectedRoamings") val connectedRoamings: List<roaming.ProductNotification>? = null,
    @FieldAlias("notification") val notification: roaming.NotificationResponse? = null,
)
