/*
 * Packs a callback target, an integer action code and a parameter into one no-argument function,
 * and casts target and parameter to the types that code expects only when invoked. Code 0 passes a
 * sticky notification's id and button deeplink to a two-string callback, 1 forwards transaction
 * details, 2 runs the callback then clears the component's text, 3 shows the delete dialog, and
 * any other code runs the callback and opens the payment screen.
 */
package app.notification

import android.content.Context
import android.content.Intent
import app.colors.StickyNotification
import consumption.ConsumptionContract
import my.beeline.hub.feature.elmetix.ObbeFenComponent
import notifications2.NotificationsViewModel
import app.config3.OdpConfig

class ClickAction(
    private val target: Any,
    private val action: Int,
    private val parameter: Any
) : () -> Unit {
    override operator fun invoke() {
        // A target or parameter of the wrong type surfaces as ClassCastException at invocation,
        // not at construction.
        when (action) {
            0 -> {
                val onButtonClick = target as (String, String) -> Unit
                parameter as StickyNotification.StickyNotificationModel
                val id = parameter.id
                // The non-null assertion throws NullPointerException when the model has no button.
                val push = parameter.button!!.deeplink
                onButtonClick(id, push)
            }
            1 -> {
                val onClick = target as (ConsumptionContract.TransactionDetails) -> Unit
                onClick(parameter as ConsumptionContract.TransactionDetails)
            }
            2 -> {
                (target as () -> Unit)()
                (parameter as ObbeFenComponent).onTextChanged("")
            }
            3 -> {
                target as NotificationsViewModel.State
                // The dialog opens only while the state reports the delete button as active;
                // otherwise the click does nothing.
                if (!target.isDeleteButtonActive) return
                val model = parameter as NotificationsViewModel
                model.setDeleteDialogShown(true)
            }
            else -> {
                (target as () -> Unit)()
                (parameter as Context).let {
                    val intent = Intent()
                    intent.putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", 0)
                    intent.putExtra("KEY_ACCOUNT", null as String?)
                    // The explicit class name resolves inside the package given by
                    // OdpConfig.applicationId; the extras carry a zero amount and a null account.
                    intent.setClassName(OdpConfig.applicationId, "my.beeline.hub.payment.PaymentActivity")
                    it.startActivity(intent)
                }
            }
        }
    }
}
