package my.beeline.hub.ui.weldetec.telbera

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import compose.createComposeView
import kotlinx.parcelize.Parcelize
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class TelbeRaDetailsFragment : Fragment() {

    /**
     * The view model receives the parsed args as a parameter; the lambda reads lazyArgs, which is
     * declared below, only when it runs.
     */
    private val lazyViewModel = viewModel<TelbeRaDetailsViewModel> {
        parametersOf(lazyArgs.value)
    }
    /**
     * Arguments are required to contain "args"; without them, first access throws.
     */
    val lazyArgs = lazy { requireArguments().getParcelable<Args>("args")!! }

    @Parcelize
    data class Args(
        val solsaRix: SolsaRix,
        val navigatedFrom: String
    ) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model can outlive the fragment, for example across recreation; it does not
        // launch a second load while one is still running.
        lazyViewModel.value.onLoadTelbeRaDetails()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        // The current state is the starting value until stateFlow emits.
        val state by lazyViewModel.value.stateFlow.collectAsState(lazyViewModel.value.state)

        Theme(brand = Brand.BEELINE) {
            TelbeRaDetailsScreen(state, lazyViewModel.value)
        }
    }

}
