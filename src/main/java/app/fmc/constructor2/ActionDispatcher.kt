/*
 * Packs one of several no-argument actions into a single function object, chosen by an integer
 * kind and run against an untyped target and argument. Each invoke casts both to the types its
 * kind expects, so a mismatched pairing fails with ClassCastException only when invoked, not when
 * built.
 */
package app.fmc.constructor2

import app.fmc.constructor.ExpandedDialog
import app.fmc.constructor.FmcConstructorViewModel
import app.fmc.constructor.OrderStep
import obbefen.ui.OrdersCallback
import my.beeline.hub.feature.elmetix.ObbeFenComponent

class ActionDispatcher(
    private val target: Any?,
    private val kind: Int,
    private val argument: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val sheetType = (argument as ExpandedDialog.BottomSheet).type
                val viewModel = target as FmcConstructorViewModel
                // Both listed step groups clear the expanded dialog, and any other sheet type
                // leaves the state as it is.
                when (sheetType) {
                    OrderStep.MSISDN_ADDING_BENEFIT_INFO ->
                        viewModel.updateState { state -> state.copy(expandedDialog = null) }

                    OrderStep.PRICE_PLAN_SELECT, OrderStep.CREATE_ORDER ->
                        viewModel.updateState { state -> state.copy(expandedDialog = null) }

                    else -> Unit
                }
            }

            // The target runs with null before the argument runs.
            1 -> {
                (target as (Any?) -> Any?).invoke(null)
                (argument as () -> Any?).invoke()
            }

            2 -> {
                (target as OrdersCallback).invoke()
                (argument as ObbeFenComponent).selectFilter(
                    ObbeFenComponent.Event.Filter.Status(null)
                )
            }

            else -> (target as (Any?) -> Any?).invoke(argument)
        }
    }
}
