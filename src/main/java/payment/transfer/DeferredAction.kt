/*
 * Runs one of two deferred actions chosen by type and casts its untyped owner, source and extra to
 * the types that action needs. Type 0 selects a service on the payment screen, refreshes the
 * service views and dismisses the list dialog. Any other type starts an eSIM data download for an
 * activity.
 */
package payment.transfer

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.intents.EsimActivationController
import dialog.ListDialogFragment
import esim2.ActivateComponent
import my.beeline.hub.data.models.velviVia.SelectorModel

class DeferredAction(
    val owner: Any,
    val source: Any,
    val type: Int,
    val extra: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            0 -> (owner as PhonePaymentFragment).run {
                viewModel.selectService(source as SelectorModel)
                refreshServiceViews()
                (extra as ListDialogFragment).dismiss()
            }
            else -> ((source as Lazy<*>).value as EsimActivationController).run {
                // Passes an empty hash when the state holds no esimData.
                downloadEsimData(
                    owner as Activity,
                    ((extra as MutableState<*>).value as ActivateComponent.State).esimData?.hash.orEmpty()
                )
            }
        }
    }
}
