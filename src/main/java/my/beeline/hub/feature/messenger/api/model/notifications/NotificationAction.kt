/*
 * Pairs an action type with its label and icon resource id.
 */
package my.beeline.hub.feature.messenger.api.model.notifications

import androidx.compose.runtime.Immutable

@Immutable
data class NotificationAction(
    val type: ActionsType,
    val name: String,
    val iconResourceId: Int
)
