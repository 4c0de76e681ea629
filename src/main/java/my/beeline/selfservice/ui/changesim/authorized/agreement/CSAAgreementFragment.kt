/*
 * Shows the SIM-change agreement prompt and its two buttons. Cancel goes back through the base
 * fragment. Agree opens the demo flow host with the document-scan message screen as its content.
 * The layout is inflated in onCreateView and bound in onViewCreated, so the binding exists only
 * after the view has been created.
 */
package my.beeline.selfservice.ui.changesim.authorized.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.phone.observeLifecycle
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentAgreementBinding
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.getDocumentScanMessageScreen

class CSAAgreementFragment : BaseFragment() {

    private var binding: FragmentAgreementBinding by observeLifecycle()

    private fun initButtons() {
        binding.apply {
            cancelButton.setOnClickListener { goBack() }
            agreeButton.setOnClickListener {
                // The destination reads its content from the "screenContent" argument, so that key
                // must match what the demo flow host expects.
                findNavController().navigate(
                        R.id.demoFlowHostFragment,
                        bundleOf("screenContent" to getDocumentScanMessageScreen())
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before the text and buttons are set up below, because both
        // read it.
        binding = FragmentAgreementBinding.bind(view)
        // The prompt text is set in code, not in the layout, so it is applied each time the view
        // is recreated.
        binding.agreementText.text = getString(R.string.csa_agreement_prompt)
        initButtons()
    }
}
