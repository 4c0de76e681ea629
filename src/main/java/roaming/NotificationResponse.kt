package roaming

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The notification the roaming endpoints send beside their lists (and alone from the roaming check);
 * any field may be absent.
 */
class NotificationResponse(
    @FieldAlias("title") val title: String? = null,
    @FieldAlias("message") val message: String? = null,
    @FieldAlias("icon") val icon: String? = null,
    @FieldAlias("code") val code: String? = null,
)
