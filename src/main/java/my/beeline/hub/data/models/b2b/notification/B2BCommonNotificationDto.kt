/*
 * Holds a notification's id, title and text, each nullable and null by default.
 */
package my.beeline.hub.data.models.b2b.notification

class B2BCommonNotificationDto(
    val id: String? = null,
    val title: String? = null,
    val text: String? = null,
)
