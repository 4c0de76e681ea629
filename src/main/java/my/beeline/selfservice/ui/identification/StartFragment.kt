/*
 * Shows the identification start screen with a continue button and a cancel button. A tap on
 * either one first calls the host-supplied Listener, then records the matching analytics event.
 * Hosts pass the Listener through setListener. Until they do, taps only send analytics.
 */
package my.beeline.selfservice.ui.identification

import my.beeline.selfservice.R
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.selfservice.analytics.IdentificationAnalytics
import app.phone.observeLifecycle
import my.beeline.selfservice.databinding.FragmentIdentificationStartBinding
import my.beeline.selfservice.ui.BaseFragment
import org.koin.android.ext.android.inject

class StartFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated; initButtons reads it, so it must not be touched earlier.
     */
    private var binding: FragmentIdentificationStartBinding by observeLifecycle()
    private var listener: Listener? = null
    private val identificaionAnalytics: IdentificationAnalytics by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_identification_start, container, false).apply {
            // A white background is set on the inflated root so that the screen does not show
            // through to whatever lies beneath it.
            setBackgroundColor(Color.WHITE)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binding happens before initButtons, which needs the views to attach click handlers.
        binding = FragmentIdentificationStartBinding.bind(view)

        initButtons()

    }

    private fun initButtons() {
        with(binding) {
            continueButton.setOnClickListener {
                // The listener is notified before the analytics call; when no listener has been
                // set, only the event is logged.
                listener?.onStartOperationClicked()
                identificaionAnalytics.continueDocumentVerification()
            }
            cancelButton.setOnClickListener {
                listener?.onCancelOperationClicked()
                identificaionAnalytics.stopVerification()

            }
        }
    }

    /**
     * The listener is a plain field, so a fragment recreated by the system starts without one
     * until a host calls this again.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    companion object {
        fun newInstance() =
            StartFragment()
    }

    interface Listener {
        fun onStartOperationClicked()
        fun onCancelOperationClicked()
    }
}
