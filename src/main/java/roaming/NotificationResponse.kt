package roaming

import com.google.gson.annotations.SerializedName

/**
 * The notification the roaming endpoints send beside their lists (and alone from the roaming check);
 * any field may be absent.
 */
class NotificationResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("code") val code: String? = null,
)
