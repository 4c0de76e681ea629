package service.search

import android.view.View
import androidx.core.os.bundleOf
import my.beeline.hub.utils.KeyboardUtils
import my.beeline.hub.ui.beeline_pay_services.confirm.custom.CustomServiceConfirmVelviViaFragment
import my.beeline.hub.R
import my.beeline.hub.databinding.FragmentRestoreSmsConfirmBinding
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.hub.core_identification.PersonalDataAgreementFragment
import unnamed.FilterAdapter

/**
 * Dispatches clicks by type; each type expects a specific target class and throws
 * ClassCastException on any other.
 */
class ActionClickListener (val type: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type){
            0 -> {
                val catalogFragment = target as ServiceSearchFragment
                // Closing the whole host activity, not just popping this fragment, is the back
                // action of the search screen.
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
                // The custom-service confirm screen's resend, as its own resend button does.
                val confirmCustomService = target as CustomServiceConfirmVelviViaFragment
                confirmCustomService.viewModel.onResendClick()
                confirmCustomService.confirmAnalytics.onResendOtp(confirmCustomService.data?.serviceName ?: "")
            }

            else -> {
                // Every type above 4, and any negative type, lands here and expects the agreement
                // fragment.
                val agreementFragment = target as PersonalDataAgreementFragment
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
