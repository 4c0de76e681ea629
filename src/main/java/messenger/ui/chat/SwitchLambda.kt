/*
 * Untyped listener: kind picks the behaviour and fixes the type that each constructor argument is
 * cast to.
 */
package messenger.ui.chat

import androidx.compose.runtime.MutableState
import app.messenger.chat.MessengerChatContract
import app.ui.list.ListScrollController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment4.PaymentProvider

// Shared listener class: kind 0 scrolls to a replied message, any other kind stores and forwards a Long value
class SwitchLambda(
    val target: Any,
    val repository: Any,
    val kind: Int,
    val session: Any,
): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Expects a CoroutineScope target, a chat repository, a list controller session and a
            // String id, as ReplyIdListener does; wrong types throw ClassCastException.
            0 -> {
                with((target as CoroutineScope)) {
                    launch {
                        (repository as MessengerChatContract.ChatRepository).scrollToRepliedMessage(
                            session = (session as ListScrollController),
                            id = (value as String)
                        )
                    }
                }
            }
            else -> {
                // Expects a Long state target, a (provider, Long) callback and a provider session;
                // the state is set before the callback runs, and a null value fails the cast.
                val number = value as Long
                (target as MutableState<Long>).value = number
                (repository as ((PaymentProvider, Long) -> Unit)).invoke((session as PaymentProvider), number)
            }
        }
    }
}
