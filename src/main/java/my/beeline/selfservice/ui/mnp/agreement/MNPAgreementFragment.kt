/*
 * Shows the agreement screen, which fills its text view from a string resource and offers two
 * buttons: cancel goes back one step, and agree opens the document scan message screen and records
 * an analytics event. The layout is inflated in onCreateView and bound in onViewCreated. Only then
 * are the buttons wired.
 */
package my.beeline.selfservice.ui.mnp.agreement

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentAgreementBinding
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.getDocumentScanMessageScreen
import org.koin.android.ext.android.inject
import app.phone.observeLifecycle

class MNPAgreementFragment : BaseFragment() {
    private var binding by observeLifecycle<FragmentAgreementBinding>()
    private val selfServiceAnalytics: AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_agreement, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding has to be assigned before setText and initButtons, because both read it.
        binding = FragmentAgreementBinding.bind(view)
        binding.agreementText.setText(getString(R.string.mnp_agreement_text))
        initButtons()
    }

    private fun initButtons() {
        with (binding) {
            cancelButton.setOnClickListener(::onBackClicked)
            agreeButton.setOnClickListener(::onAcceptAgreementClicked)
        }
    }

    internal fun onBackClicked(view: View?) {
        navController().navigateUp()
    }

    private fun onAcceptAgreementClicked(view: View?) {
        // The bundle key "screenContent" is the same one the delivery screen uses when it
        // navigates to this destination.
        navController().navigate(
            R.id.documentScanMessageFragment,
            Bundle().apply { putParcelable("screenContent", getDocumentScanMessageScreen()) }
        )
        // The event is recorded after the navigate call returns, so it is only logged if
        // navigation did not throw.
        selfServiceAnalytics.portNumber("Принять_Соглашение")
    }
}
