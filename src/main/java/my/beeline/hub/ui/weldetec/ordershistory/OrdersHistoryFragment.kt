/*
 * Hosts the order history screen. A Koin-provided view model starts loading orders when the
 * fragment is created. The view is a Compose tree that draws the stub screen inside the app theme
 * and hands it that same view model.
 */
package my.beeline.hub.ui.weldetec.ordershistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdersHistoryFragment : BaseFragment() {

    companion object {
        /**
         * A getter rather than a stored value, so each read builds a new fragment.
         */
        val newInstance: OrdersHistoryFragment get() = OrdersHistoryFragment()
    }

    private val viewModel: OrdersHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onCreateView, so a view rebuilt when the fragment returns
        // from the back stack does not start another load.
        viewModel.onLoadOrdersHistory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        InitiumTheme {
            OrdersHistoryStubScreen(model = viewModel)
        }
    }
}
