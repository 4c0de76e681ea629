/*
 * Shows an order's status as a Compose screen drawn from state the view model supplies. The order
 * id reaches the view model through the arguments bundle that newInstance fills. The screen
 * watches the view model's order content and redraws on each new value: a spinner while loading,
 * and a server-described DynamicScreen on success. The dynamic screen's back and deeplink actions
 * go to the host activity and the shared Router.
 */
package my.beeline.selfservice.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import di.bundleParameters
import compose.createComposeView
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.new.parts.DynamicNavigator
import my.beeline.selfservice.ui.new.parts.DynamicScreen
import my.beeline.hub.design.component.CircularProgress
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation4.Router

class NewOrderStatusFragment : Fragment() {

    /**
     * Koin builds the view model from the fragment's arguments, so the "orderId" stored by
     * newInstance reaches it; the delegate is lazy, so arguments are read on first use of vm.
     */
    private val vm: OrderStatusViewModel by viewModel { bundleParameters(arguments) }

    private val router by inject<Router>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        Theme(brand = Brand.BEELINE) {
            // collectAsState turns the view model's state flow into Compose state, so each new
            // value recomposes this block.
            val orderContent = vm.getOrderContent().collectAsState()
            when(orderContent.value.status) {
                Status.SUCCESS -> {
                    // A SUCCESS value with null data draws nothing.
                    orderContent.value.data?.let { screen ->
                        DynamicScreen(dto = screen, dynamicNavigator = object : DynamicNavigator {
                            override fun goBack() {
                                // Uses the activity's own back handling, which in OrderActivity
                                // pops the back stack or finishes depending on its flags.
                                requireActivity().onBackPressed()
                            }

                            override fun navigateTo(deeplink: String) {
                                // The host activity is finished before the Router opens the
                                // deeplink, so this status page is not left behind the deeplink's
                                // target.
                                requireActivity().finish()
                                router.navigate(RootDeeplinkScreen(deeplink, null))
                            }
                        })
                    }
                }
                Status.ERROR -> {

                }
                Status.LOADING -> {
                    // Full-screen white box with a 48 dp spinner centred in it.
                    Box(modifier = Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
                        CircularProgress(modifier = Modifier.size(48.dp))
                    }
                }
                // The built Status also has MESSAGE_SCREEN and EMPTY; like ERROR, they draw nothing.
                else -> {}
            }
        }
    }

    companion object {
        private const val ORDER_ID = "orderId"

        /**
         * orderId may be null; it is still put under the "orderId" key, and the view model gets it
         * through bundleParameters.
         */
        fun newInstance(orderId: String?): NewOrderStatusFragment {
            val fragment = NewOrderStatusFragment()
            val bundle = Bundle()
            bundle.putString(ORDER_ID, orderId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
