/*
 * Holds one page of notifications; the defaults describe a single page that is both first and
 * last.
 */
package my.beeline.hub.feature.messenger.api.model.notifications

data class Notifications(
    val notifications: List<Notification>,
    val pageNumber: Int = 1,
    val isLastPage: Boolean = true,
    val isFirstPage: Boolean = true
)
