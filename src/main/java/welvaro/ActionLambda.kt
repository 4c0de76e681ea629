/*
 * Wraps one of several zero-argument callbacks in a single class, where the id picks the branch
 * and target and argument are cast to whatever that branch needs. Because of this, pairing an id
 * with the wrong objects fails with a ClassCastException when invoked, not when built. Every
 * branch returns Unit, whatever the wrapped call returned.
 */
package welvaro

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import my.beeline.hub.data.models.payment.Card
import cards.CardItem
import com.airbnb.lottie.model.content.ContentModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import links.LinkRouter
import loading.LoadContentAction
import my.beeline.hub.data.models.superpower.SuperPower
import numberorder.CreateOrderAction
import numberorder.OrderSheetEvent
import numberorder.OrderViewModel
import my.beeline.hub.ui.weldetec.constructor.fmc.SheetType
import reducers.OrderStateReducer
import my.beeline.hub.navigation.Navigator
import tariffs.TariffOption
import updates.StateReducer
import updates.StateUpdate

@Suppress("UNCHECKED_CAST")
class ActionLambda(val target: Any?, val id: Int, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (id) {
            0 -> {
                // The flag is flipped before target runs, so the callback already sees the new
                // value.
                val state = argument as MutableState<Boolean>
                state.value = !state.value
                (target as () -> Any?).invoke()
            }
            1 -> {
                val action = LoadContentAction(argument as ContentModel?, null)
                (target as CoroutineScope).launch(block = action as suspend CoroutineScope.() -> Unit)
            }
            2 -> {
                val link = target as String?
                if (link != null) {
                    LinkRouter.open(argument as Navigator, link)
                }
            }
            3 -> {
                // Only a Dismiss event is accepted; any other OrderSheetEvent throws at this cast.
                val sheetType = (argument as OrderSheetEvent as OrderSheetEvent.Dismiss).sheetType
                val viewModel = target as OrderViewModel
                when (sheetType) {
                    SheetType.MSISDN_ADDING_BENEFIT_INFO -> viewModel.updateState(StateUpdate(10, viewModel))
                    SheetType.PRICE_PLAN_SELECT -> viewModel.updateState(StateReducer(6, viewModel))
                    // State is reduced before CreateOrderAction is launched, so the launched
                    // coroutine starts from the updated state. Sheet types not listed here are
                    // ignored.
                    SheetType.CREATE_ORDER -> {
                        viewModel.updateState(OrderStateReducer(6, viewModel))
                        viewModel.viewModelScope.launch(
                            block = CreateOrderAction(viewModel, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    else -> {}
                }
            }
            4 -> {
                val soc = (target as SuperPower).soc
                // With no soc, the callback is skipped entirely.
                if (soc != null) {
                    (argument as (String) -> Any?).invoke(soc)
                }
            }
            5 -> {
                (target as (TariffOption?) -> Any?).invoke(argument as TariffOption?)
            }
            else -> {
                // Any id not matched above, including a negative one, lands here.
                val card = (argument as CardItem).card
                (target as (Card?) -> Any?).invoke(card)
            }
        }
        return Unit
    }
}
