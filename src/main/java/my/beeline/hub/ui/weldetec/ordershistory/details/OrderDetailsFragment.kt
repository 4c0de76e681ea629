/*
 * Shows one order's details in a Compose view, passing the Order from its arguments to a
 * Koin-provided OrderDetailsViewModel. Create it with getNewInstance so the argument exists; the
 * order is read lazily on the first access to the view model.
 */
package my.beeline.hub.ui.weldetec.ordershistory.details

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.weldetec.ordershistory.Order
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderDetailsFragment : BaseFragment() {

    private val order by lazy {
        val bundle = requireArguments()
        // API 33 and newer use the typed getParcelable; older versions use the deprecated call
        // with a safe cast, and the trailing !! throws if the argument is missing or is not an
        // Order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ARG_ORDER_KEY, Order::class.java)
        } else {
            @Suppress("DEPRECATION") bundle.getParcelable(ARG_ORDER_KEY) as? Order
        }!!
    }
    internal val viewModel: OrderDetailsViewModel by viewModel { parametersOf(order) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = fragmentComposeView {
        InitiumTheme {
            OrderDetailsContent(this@OrderDetailsFragment)
        }
    }

    companion object {

        private const val ARG_ORDER_KEY = "order_key"

        fun getNewInstance(order: Order): OrderDetailsFragment {
            val fragment = OrderDetailsFragment()
            fragment.arguments = bundleOf(ARG_ORDER_KEY to order)
            return fragment
        }
    }
}
