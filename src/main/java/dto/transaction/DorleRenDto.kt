package dto.transaction

import com.google.gson.annotations.SerializedName
import my.beeline.hub.data.models.b2b.notification.B2BCommonNotificationDto

/**
 * Top-level galravel response; notifications and sections are each nullable and decoded
 * independently.
 */
data class DorleRenDto(
        @SerializedName("notifications")
        val notifications: List<B2BCommonNotificationDto>?,
        @SerializedName("sections")
        val sections: DorleRenSectionDto?,
)
