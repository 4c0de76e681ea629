/*
 * Shows the number purchase agreement text with cancel and agree buttons. Cancel logs an analytics
 * event and navigates up. Agree either goes straight to messageFragment with document-scan content
 * or, for a smart SIM, asks the view model for screen content. The view model's LiveData then
 * drives a loader, navigation to dynamicFragment or a retry dialog. The binding must be set before
 * the observer starts, because the observer reads its loader.
 */
package my.beeline.selfservice.ui.buynumber.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import app.analytics3.AnalyticsTracker as SelfServiceAnalytics
import kz.brivarix.odp.R
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.utils.autoCleaned
import my.beeline.selfservice.databinding.FragmentAgreementBinding
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.getDocumentScanMessageScreen
import my.beeline.selfservice.entity.Status
import org.koin.android.ext.android.inject

class NumberPurchaseAgreementFragment : BaseFragment() {

    private val selfServiceAnalytics: SelfServiceAnalytics by inject()
    private val preferences: SelfServicePreferences by inject()
    private val numberPurchaseAnalytics: NumberPurchaseAnalytics by inject()
    private val agreementViewModel: NumberPurchaseAgreementViewModel by inject()

    /**
     * Assigned in onViewCreated; it must be set before observeViewModel runs, because the observer
     * touches binding.loader.
     */
    private var binding by autoCleaned<FragmentAgreementBinding>()

    // The SUCCESS response that has already navigated forward, so it is not acted on again.
    private var handledResponse: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_agreement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAgreementBinding.bind(view).apply {
            agreementText.text = getString(R.string.agreement_buy_number_text)
            initButtons()
        }
        // Called after the binding is assigned, for the reason given at the binding field.
        observeViewModel()
    }

    private fun FragmentAgreementBinding.initButtons() {
        cancelButton.setOnClickListener(::onCancelButtonClick)
        agreeButton.setOnClickListener(::onAgreeButtonClick)
    }

    private fun onCancelButtonClick(view: View) {
        numberPurchaseAnalytics.numberPurchaseIdenCancel()
        findNavController().navigateUp()
    }

    private fun onAgreeButtonClick(view: View) {
        // The stored smart-SIM flag picks the path. Only the smart-SIM path goes through the view
        // model and the observer below; the other path navigates at once.
        if (preferences.isSmartSim) {
            agreementViewModel.getMessageScreenSdd()
        } else {
            findNavController().navigate(
                R.id.messageFragment,
                bundleOf("screenContent" to getDocumentScanMessageScreen())
            )
        }
        // Sent after either branch, so each tap logs once, including repeated taps.
        selfServiceAnalytics.sendEvent(eventName = "Принять_Соглашение")
    }

    private fun observeViewModel() {
        agreementViewModel.messageScreenDto().observe(viewLifecycleOwner) { response ->
            binding.loader.isVisible = response?.status == Status.LOADING
            when(response?.status) {
                // LiveData hands its current value to a new observer, so a recreated view, such as
                // one reached by coming back from dynamicFragment, would get the same SUCCESS
                // object again. The identity check skips that object, so the fragment does not
                // navigate forward a second time. A newly emitted response object still navigates.
                Status.SUCCESS -> if (response !== handledResponse) {
                    handledResponse = response
                    findNavController().navigate(
                        R.id.dynamicFragment,
                        bundleOf("screenContent" to response.data)
                    )
                }
                Status.ERROR -> {
                    // Retry repeats the same request; cancel finishes the whole host activity
                    // rather than just this screen.
                    showErrorWithRetry(
                        message = getExceptionMessage(response?.error),
                        onRetry = { agreementViewModel.getMessageScreenSdd() },
                        onCancel = { requireActivity().finish() }
                    )
                }
                else -> {}
            }
        }
    }
}
