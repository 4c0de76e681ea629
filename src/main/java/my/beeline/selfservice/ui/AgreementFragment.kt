/*
 * Shows the identification agreement text with agree and cancel buttons and passes each click to a
 * Listener supplied by the host. The host builds the fragment with newInstanceIdentification and
 * then calls setListener. Clicks made while no listener is set do nothing, because both buttons
 * call through a nullable listener. The view binding is assigned in onViewCreated and held through
 * observeLifecycle.
 */
package my.beeline.selfservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.phone.observeLifecycle
import androidx.annotation.Keep
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentAgreementBinding

@Keep
class AgreementFragment : BaseFragment() {

    interface Listener {
        fun onDisagreed()
        fun onAgreed()
    }

    companion object {

        private const val EXTRA_TYPE = "type"

        /** The cancel button's click: the listener, when set, hears that the user disagreed. */
        fun handleDisagreeClick(fragment: AgreementFragment, view: View) {
            fragment.listener?.onDisagreed()
        }

        private const val IS_IDENTIFICATION = "IS_IDENTIFICATION"

        fun newInstanceIdentification(): AgreementFragment {
            return AgreementFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_TYPE, IS_IDENTIFICATION)
                }
            }
        }
    }

    /**
     * Null until setListener is called, and both click handlers then do nothing.
     */
    private var listener: Listener? = null

    private var binding: FragmentAgreementBinding by observeLifecycle()

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_agreement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be set before initButtons runs, because initButtons reads it through
        // with(binding).
        binding = FragmentAgreementBinding.bind(view)

        // The text is a fixed string resource, the same on every showing.
        binding.agreementText.text = getString(R.string.identify_agreement)

        initButtons()
    }


    private fun initButtons() = with(binding) {
        // The cancel click goes through the companion helper, so other code can trigger the same
        // disagreement path.
        cancelButton.setOnClickListener { handleDisagreeClick(this@AgreementFragment, it) }
        agreeButton.setOnClickListener {
            listener?.onAgreed()
        }
    }
}
