/*
 * Hosts the contact-change screen inside a fragment. It builds a Compose view wrapped in
 * InitiumTheme and feeds the screen the view model's state flow. The view model itself is passed
 * as the controller, so every user action goes straight back to it.
 */
package my.beeline.hub.ui.weldetec.changecontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState

import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base2.AppFragment

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeContactInfoFragment : AppFragment() {

    private val viewModel: ChangeContactInfoViewModel by viewModel()

    companion object {
        // Creates the fragment with no arguments bundle.
        fun getNewInstance(): ChangeContactInfoFragment {
            return ChangeContactInfoFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return fragmentComposeView {
            InitiumTheme {
                // isStandalone = true keeps the save button from also opening order details; the
                // initial state lets the first frame render before the flow emits.
                ChangeContactInfoScreen(
                    state = viewModel.stateFlow.collectAsState(initial = viewModel.state).value,
                    controller = viewModel,
                    localizationManager = get(),
                    isStandalone = true,
                )
            }
        }
    }
}
