/*
 * Routes a view click to one of several actions chosen by the integer type, casting target to the
 * class that action needs. Callers must pair each type with a matching target: 0 a
 * ServiceSearchFragment, 1 a FilterAdapter, 2 a FragmentRestoreSmsConfirmBinding, 3 a function
 * taking the view, 4 a CustomServiceConfirmFragment, and any other value a
 * PersonalDataAgreementFragment. A mismatched target throws ClassCastException only when the click
 * happens, not when the listener is built.
 */
package service.search

import android.view.View
import androidx.core.os.bundleOf
import my.beeline.hub.utils.KeyboardUtils
import my.beeline.hub.utils.Event
import app.screens3.PaymentsEvent
import confirm.CustomServiceConfirmFragment
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentRestoreSmsConfirmBinding
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.core_identification.PersonalDataAgreementFragment
import unnamed.FilterAdapter

class ActionClickListener (val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type){
            0 -> {
                val catalogFragment = target as ServiceSearchFragment
                // With the fragment detached, activity is null and the click does nothing.
                catalogFragment.activity?.finish()
                return
            }
            1 -> {
                val filterAdapter = target as FilterAdapter
                // The adapter's action listener is told its button was tapped; with none set the
                // click does nothing.
                filterAdapter.actionListener?.onActionButtonTapped()
                return
            }
            2 -> {
                val binding = target as FragmentRestoreSmsConfirmBinding
                val editText = binding.etCode
                // KeyboardUtils waits 300 ms so the input view settles before the keyboard is
                // requested; asking right away can be ignored.
                KeyboardUtils.showKeyboard(editText)
                return
            }
            3 -> {
                (target as (Any?) -> Any?).invoke(view)
                return
            }
            4 -> {
                val confirmCustomService = target as CustomServiceConfirmFragment
                val confirmViewModel = confirmCustomService.viewModel
                // Marks the confirmation screen as loading and posts a new one-shot Event to its
                // observers before reporting the resend-code event.
                confirmViewModel.loading.set(true)
                confirmViewModel.resultEvent.postValue(Event(Unit))
                val screen = confirmCustomService.paymentFlow
                val serviceFormData = confirmCustomService.serviceFormData
                val analytics = screen
                // A null serviceFormData still reports the event, with an empty service name.
                val serviceName = serviceFormData?.serviceName ?: ""
                analytics.reportEvent(PaymentsEvent.CONFIRMATION_RESEND_CODE.id, mapOf("service" to serviceName))
            }

            else -> {
                val agreementFragment = target as PersonalDataAgreementFragment
                // Passes on the IDENTIFICATION_ACTION argument this screen received, or
                // IDENTIFICATION_LS_ROUTER when the arguments or that key are absent.
                findNavController(agreementFragment).navigate(
                    R.id.identification_method_fragment,
                    bundleOf(
                        "IDENTIFICATION_ACTION" to (
                            agreementFragment.arguments?.getString("IDENTIFICATION_ACTION")
                                ?: "IDENTIFICATION_LS_ROUTER"
                            )
                    )
                )
            }
        }

    }
}
