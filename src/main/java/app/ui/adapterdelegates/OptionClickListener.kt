/*
 * Dispatches clicks for many unrelated screens through one listener class: id selects the branch
 * and target is cast to the type that branch expects, so the caller must pair them or the click
 * throws ClassCastException. Branches either call a callback or handler on the target, or run a
 * short sequence such as logging, navigating and dismissing.
 */
package app.ui.adapterdelegates

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.R
import my.beeline.hub.data.models.velviVia.ConfirmDialogResponse
import my.beeline.selfservice.ui.AgreementFragment
import my.beeline.selfservice.ui.mnp.esim.MNPEsimActivationFragment
import my.beeline.selfservice.ui.mnp.mnpstart.MNPStartFragment
import app.phone.DialogAction
import app.priceplan.constructor.PricePlanConstructorFragment2
import app.jalvolor.TransportPaymentFragment
import my.beeline.hub.balance_exchange.BrariLiaFragment
import mobileid.login.WelcomeDialog
import ui.dialog.ConfirmDialog

class OptionClickListener(@JvmField val id: Int, @JvmField val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> (target as CloseViewHolder.CloseModel).onClick.invoke()
            1 -> {
                val fragment = target as PricePlanConstructorFragment2
                val viewModel = fragment.viewModel
                val actionUrl = fragment.actionUrl
                val offer = viewModel.offer.value
                // A missing offer counts as deferred connection not allowed, so handleAction gets
                // false.
                viewModel.handleAction(actionUrl, "try_and_buy_service", offer?.deferredConnectionAllowed ?: false)
            }
            2 -> (target as TransportPaymentFragment).handleClick()
            3 -> {
                val dialog = target as WelcomeDialog
                dialog.joinRepository.logEvent("welcomeBuyNumberClicked", emptyMap())
                // requireActivity throws IllegalStateException when the dialog is detached, and
                // here it runs before dismiss.
                dialog.requireActivity().getSupportFragmentManager().i0(Bundle(), "number_purchase")
                dialog.dismiss()
            }
            4 -> AgreementFragment.handleDisagreeClick(target as AgreementFragment, v)
            5 -> MNPEsimActivationFragment.onBackButtonClick(target as MNPEsimActivationFragment, v)
            // The start button: on to the code-from-SMS step.
            6 -> (target as MNPStartFragment).findNavController()
                .navigate(R.id.action_mnpStartFragment_to_mnpEnterCodeFromSMSFragment, null)
            7 -> {
                val dialog = target as ConfirmDialog
                val response = ConfirmDialogResponse()
                // Only the action code is set on a fresh response before it is sent as a negative
                // answer.
                response.actionResponseCode = DialogAction.NEGATIVE
                dialog.sendResponse(response)
            }
            else -> {
                val fragment = target as BrariLiaFragment
                // Any id outside 0 to 7 lands here: analytics gets the exchange type before
                // changeExchangeFields runs, so it records the type as it was before the switch.
                fragment.exchangeAnalytics.switchExchange(fragment.viewModel.getExchangeType())
                fragment.viewModel.changeExchangeFields()
            }
        }
    }
}
