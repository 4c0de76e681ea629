/*
 * Bundles several UI callbacks into one function object. invoke casts receiver and input to the
 * types that the branch for tag needs, and always returns Unit whatever the branch did. The
 * branches pass a result map to a CompositeCallback, hide a modal sheet, forward a button's id and
 * deeplink, toggle the balance exchange direction, report an SDD element's action, or hand a
 * messenger contact to a callback. Any tag other than 0 to 4 takes the last path.
 */
package network.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import app.chat.CompositeCallback
import androidx.compose.runtime.MutableIntState
import app.popup.ModalSheetState
import app.lifecycle.observers.ExchangeComponent
import my.beeline.hub.data.models.velviVia.actionbar.ButtonInfo
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.hub.sdd.Action
import my.beeline.hub.sdd.Element
import permissions.Permission
import logging.AppLogger

internal class DeferredAction(
    private val receiver: Any?,
    private val tag: Int,
    private val input: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                (receiver as CompositeCallback).onResult(input as HashMap<String, Any?>, true)
            }

            1 -> {
                val scope = receiver as CoroutineScope
                val state = input as ModalSheetState
                // hide is launched in the receiver scope, so invoke returns before the sheet
                // finishes hiding.
                scope.launch {
                    state.hide()
                }
            }

            2 -> {
                val button = input as ButtonInfo
                val onClick = receiver as (String, String) -> Unit
                onClick(button.id, button.deeplink)
            }

            3 -> {
                (receiver as MutableIntState).intValue = 0
                val component = input as ExchangeComponent.Store
                // Flips between INTERNET and CALLS, and any other type becomes INTERNET.
                component.store.exchangeState.update {
                    it.copy(exchangeType = if (it.exchangeType == Permission.INTERNET) Permission.CALLS else Permission.INTERNET)
                }
                // Runs after the flip and reads the new value. For example, switching from
                // INTERNET to CALLS selects "balance.exchange.gb.min.title".
                component.store.textState.update {
                    it.copy(
                        exchangeTitle = component.store.dependencies.localization.getString(
                            if (component.store.exchangeState.value.exchangeType != Permission.INTERNET) {
                                "balance.exchange.gb.min.title"
                            } else {
                                "balance.exchange.min.gb.title"
                            }
                        )
                    )
                }
            }

            4 -> {
                val element = receiver as Element
                // The action is logged even when input is null and no callback runs.
                AppLogger.log("SDDButtonLog: ${element.action}")
                (input as ((Action?) -> Unit)?)?.invoke(element.action)
            }

            else -> {
                (receiver as (MessengerContact) -> Unit)(input as MessengerContact)
            }
        }
        return Unit
    }
}
