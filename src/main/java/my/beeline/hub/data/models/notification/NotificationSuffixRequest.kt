/*
 * Immutable wrapper holding a single non-null suffix string.
 */
package my.beeline.hub.data.models.notification

class NotificationSuffixRequest(
        val suffix: String,
)
