package my.beeline.hub.ui.weldetec.telbera

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import compose.createComposeView
import kotlinx.coroutines.launch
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
    private val lazyViewModel = viewModel<TelbeRaViewModel> {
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

        // The view model can outlive the fragment, for example across recreation, so a load still
        // running is not launched a second time.
        with (lazyViewModel.value) {
            if (loadJob?.isActive == true)
                return
            loadJob = viewModelScope.launch { loadOfferDetails() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        // dataState is the starting value until dataFlow emits.
        val state by lazyViewModel.value.dataFlow.collectAsState(lazyViewModel.value.dataState)

        Theme(brand = Brand.BEELINE) {
            TelbeRaDetailsContent(this@TelbeRaDetailsFragment, state)
        }
    }

}
