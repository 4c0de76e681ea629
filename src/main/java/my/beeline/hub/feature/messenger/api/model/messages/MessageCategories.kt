/*
 * Wraps a list of message categories in a Compose-immutable holder.
 */
package my.beeline.hub.feature.messenger.api.model.messages

import androidx.compose.runtime.Immutable

@Immutable
data class MessageCategories(val categories: List<MessageCategory>)
