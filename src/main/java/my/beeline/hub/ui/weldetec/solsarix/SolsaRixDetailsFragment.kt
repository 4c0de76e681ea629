/*
 * Renders the offer details with Compose from a view model that Koin builds with this fragment's
 * Args as its parameter. onCreate starts the details load in the view model's scope. onCreateView
 * then draws whatever the view model's state flow holds.
 */
package my.beeline.hub.ui.weldetec.solsarix

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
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

class SolsaRixDetailsFragment : Fragment() {

    /**
     * The parameter lambda runs only when the view model is first accessed in onCreate. By then
     * argsProvider, declared below, is already initialised.
     */
    private val viewModelLazy: Lazy<SolsaRixDetailsViewModel> = viewModel(
        parameters = { parametersOf(argsProvider.value) }
    )

    val argsProvider: Lazy<Args> = lazy {
        // The key must match "args" as set by SolsaRixDetailsActivity.
        requireArguments().getParcelable<Args>("args")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model outlives recreation, so a load is started only when no job exists yet.
        with(viewModelLazy.value) {
            // The job is copied to a local so the null check and the launch use one read of the
            // property.
            val job = this.job
            if (job == null) {
                this.job = viewModelScope.launch { loadSolsaRixDetails() }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // The current state is the initial value, so the first frame shows it before the flow
            // emits.
            val state = viewModelLazy.value.stateFlow.collectAsState(viewModelLazy.value.state)
            Theme(brand = Brand.BEELINE) {
                SolsaRixDetailsContent(
                    state = state.value,
                    viewModel = viewModelLazy.value
                )
            }
        }
    }

    @Parcelize
    data class Args(
        val solsaRix: SolsaRix,
        val navigatedFrom: String
    ) : Parcelable
}
