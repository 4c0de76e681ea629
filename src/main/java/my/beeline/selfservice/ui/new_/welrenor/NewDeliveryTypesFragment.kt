/*
 * Shows the delivery-type screen as Compose content inside a Fragment, passing it a Koin-provided
 * CSADeliveryTypesViewModel, a Router and the fragment's NavController.
 */
package my.beeline.selfservice.ui.new_.welrenor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.Fragment
import compose.createComposeView
import org.koin.core.parameter.parametersOf
import androidx.navigation.fragment.findNavController
import my.beeline.selfservice.ui.changesim.authorized.deliverytypes.CSADeliveryTypesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation4.Router
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme

class NewDeliveryTypesFragment: Fragment() {

    /**
     * The ACTIVITY_DEEPLINK extra from the activity's intent goes to the view model as its Koin
     * parameter; getStringExtra returns null when the extra is absent.
     */
    private val viewModel by viewModel<CSADeliveryTypesViewModel>(
        parameters = { parametersOf(requireActivity().intent.getStringExtra("ACTIVITY_DEEPLINK")) }
    )

    private val router: Router by inject()

    /**
     * Being lazy, this looks up the NavController on first use during composition, after the view
     * exists, not when the fragment is constructed.
     */
    private val navController by lazy { findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        // Keyed on Unit, so loadFirstScreen runs once per composition, not on each recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadFirstScreen()
        }

        Theme(brand = Brand.BEELINE) {
            DeliveryTypesScreen(
                navController = navController,
                vm = viewModel,
                router = router
            )
        }
    }
}
