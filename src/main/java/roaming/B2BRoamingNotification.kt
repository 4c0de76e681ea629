package roaming

/**
 * One notification of a B2B roaming connect order, as `app.data.remote.OrderFetcher` maps it from
 * the response's `NotificationResponse`.
 */
data class B2BRoamingNotification(
    val title: String?,
    val message: String?,
    val icon: String?,
    val code: String? = null,
)
