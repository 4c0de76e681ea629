/*
 * Handles an event in one of four ways picked by mode. Each branch casts both event and target to
 * the types it expects, so a mismatched type throws ClassCastException.
 */
package app.selfservice.flow

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.card.ui.CardState
import app.messenger.chat.ChatContract
import syritro.orders.ui.CardViewModel
import kotlinx.coroutines.flow.update
import my.beeline.hub.feature.mobileid.api.KeycloakToken
import my.beeline.hub.sdd.ServerDrivenDesignDto

/**
 * Multi mode branching consumer.
 */
class MultiModeConsumer( private val mode: Int,
                            private val target: Any ) : Function1<Any, Any> {
    override fun invoke(event: Any): Any {
        when (mode) {
            0 -> {
                val result = event as KeycloakToken
                // Mode 0 checks that the event is a KeycloakToken, then returns the target itself
                // as a ServerDrivenDesignDto.
                return target as ServerDrivenDesignDto
            }
            1 -> {
                val result = event as Bundle
                val uiState = (target as CardViewModel).uiState
                // update sets the card state back to CardState.defaultState(), whatever it held
                // before.
                uiState.update {
                   CardState.defaultState()
                }
            return Unit
            }
            2 -> {
                val result = event as String
                val viewModel = target as ChatContract
                // The message text is passed as is, with null as the second argument.
                viewModel.sendMessage(result, null)
            return Unit
            }

            else -> {
            val result = event as String
                @Suppress("UNCHECKED_CAST")
                val textState = target as MutableState<String>
            // Only values of up to 8 characters are stored: "12345678" replaces the text, while
            // "123456789" leaves it unchanged.
            if (result.length <= 8) textState.value = result
            return Unit
        }
        }

    }
}
