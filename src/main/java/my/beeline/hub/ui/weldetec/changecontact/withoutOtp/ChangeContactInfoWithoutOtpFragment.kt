/*
 * Hosts the contact-change Compose screen inside a fragment, backed by a view model that gets its
 * starting phone number from the fragment arguments. getNewInstance stores the number in the
 * bundle, and the Koin viewModel delegate reads it back as a constructor parameter. The fragment
 * therefore has to be created through getNewInstance.
 */
package my.beeline.hub.ui.weldetec.changecontact.withoutOtp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.ui.common.base2.AppFragment
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactInfoScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChangeContactInfoWithoutOtpFragment : AppFragment() {

    private val viewModel: ChangeContactInfoWithoutOtpViewModel by viewModel {
        // The first use of viewModel throws if the fragment was built without getNewInstance:
        // requireArguments fails when there is no bundle, and !! fails when the key is missing.
        parametersOf(requireArguments().getString(ARG_CONTACT_NUMBER)!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return fragmentComposeView {
            // Seeds the collected value with viewModel.state, so the first composition has a value
            // before stateFlow emits. Each later emission recomposes the screen.
            val state = viewModel.stateFlow.collectAsState(initial = viewModel.state)
            ChangeContactInfoScreen(
                state = state.value,
                controller = viewModel,
                localizationManager = localizationManager,
                isStandalone = false
            )
        }
    }

    companion object {
        /**
         * The bundle is the only place the number is kept, so the fragment can rebuild its view
         * model from its arguments.
         */
        fun getNewInstance(contactNumber: String): ChangeContactInfoWithoutOtpFragment {
            val fragment = ChangeContactInfoWithoutOtpFragment()
            fragment.arguments = bundleOf(
                ARG_CONTACT_NUMBER to contactNumber
            )
            return fragment
        }

        private const val ARG_CONTACT_NUMBER = "contactNumber"
    }
}
