/*
 * Builds a B2BCommonNotification from the DTO, passing id, title and text positionally in that
 * order.
 */
@file:JvmName("B2BCommonNotificationKt")

package my.beeline.hub.data.models.b2b.notification

fun B2BCommonNotificationDto.mapNotification() = B2BCommonNotification(
    id,
    title,
    text
)
