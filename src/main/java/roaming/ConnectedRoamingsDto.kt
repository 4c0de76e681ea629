/*
 * Gson model of connected roaming products plus one notification; either field may be null.
 */
package roaming

import com.google.gson.annotations.SerializedName

internal class ConnectedRoamingsDto(
    @SerializedName("connectedRoamings") val connectedRoamings: List<roaming.ProductNotification>? = null,
    @SerializedName("notification") val notification: roaming.NotificationResponse? = null,
)
