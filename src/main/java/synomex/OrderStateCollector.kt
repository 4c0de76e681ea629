/*
 * Reacts to order states. A text state hides loading and shows an alert, falling back to a
 * localized no-internet message. A wrapped state marks the order loaded and opens a
 * SuperPowerConnectionDialog built from the order. That dialog receives DialogContent, the
 * source's connector, DialogCallbacks and a name derived from the soc code.
 */
package synomex

import app.money.TextValue
import app.money.Value3
import app.money.WrappedValue
import app.phone.showAlertDialog
import app.fullscreen.dialog.SuperPowerConnectionDialog
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.ui.dialog.OrderDialogActivity
import telco.TelcoActionGrouper

class OrderStateCollector(
    private val activity: OrderDialogActivity
) : FlowCollector<Value3> {
    override suspend fun emit(value: Value3) {
        when (value) {
            is TextValue -> {
                activity.viewModel.hideLoading()
                var message = value.text
                if (message == null) {
                    message =
                        activity.localizationManager.getString("handle_error_no_internet")
                }
                activity.showAlertDialog(message, true)
            }

            is WrappedValue -> {
                activity.viewModel.onOrderLoaded()
                val source = value.source
                // Maps the three known soc codes to names by dropping the SP_ prefix; any other
                // soc gives an empty name.
                val name = when (activity.viewModel.soc) {
                    "SP_HITTER" -> "HITTER"
                    "SP_SIMPLY" -> "SIMPLY"
                    "SP_BRIRETEC" -> "BRIRETEC"
                    else -> ""
                }
                val dialogCallbacks = DialogCallbacks(activity)
                val order = source.order

                // The body text prefers message, then messages joined by newlines, then an empty
                // string; a missing icon id becomes empty before lookup.
                val dialogContent = DialogContent(
                    ResultScreenFactory.iconFor(order.icon ?: ""),
                    order.title,
                    (order.message
                        ?: order.messages?.joinToString("\n")
                        ?: ""),
                    TelcoActionGrouper.groupActionsWithDefaults(order.actions),
                    order.banner
                )
                val orderDialogFragment = SuperPowerConnectionDialog()
                orderDialogFragment.dataHolder = dialogContent
                orderDialogFragment.connector = source.superPower
                orderDialogFragment.dialogBody = (dialogCallbacks)
                orderDialogFragment.nameHolder = (name)
                orderDialogFragment.show(activity.supportFragmentManager, null)
            }
        }
    }
}
