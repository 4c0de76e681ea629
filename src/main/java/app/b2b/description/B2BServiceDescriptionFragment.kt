/*
 * Shows a service description screen for the soc id passed in the fragment arguments. A view is
 * obtained from the injected ScanFlowFactory, given a component context bound to the activity's
 * back-press dispatcher, and rendered through Compose inside the app theme. onCreate runs before
 * onCreateView, so the view is built and its offer chosen before anything is drawn.
 */
package app.b2b.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import valvono.di.B2BServiceDescriptionView
import valvono.di.ScanFlowFactory
import compose.createComposeView
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import org.koin.android.ext.android.inject
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.defaultComponentContext

class B2BServiceDescriptionFragment : Fragment() {

    private val lazyDependency: ScanFlowFactory
        by inject()

    /**
     * The view is created on first access, which must happen after the fragment is attached,
     * because requireActivity throws otherwise.
     */
    private val viewModel: B2BServiceDescriptionView by
        lazy { lazyDependency.create(defaultComponentContext(requireActivity().onBackPressedDispatcher)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = this
        // requireArguments throws if the fragment has no arguments, while a missing key yields
        // null, which is passed on to selectOffer unchanged.
        fragment.viewModel.selectOffer(fragment.requireArguments().getString("PARAM_SOC_ID"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val composeView = createComposeView {
            Theme(brand = Brand.BEELINE) {
                viewModel.Render(Modifier)
            }
        }
        return composeView
    }
}
