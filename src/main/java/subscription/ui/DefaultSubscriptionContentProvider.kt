/*
 * Implements OrderManager by drawing SubscriptionScreen at full size and passing every callback
 * through unchanged.
 */
package subscription.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import purchase.OrderManager
import purchase.OrderViewModel

class DefaultSubscriptionContentProvider : OrderManager {

    @Composable
    override fun Content(component: OrderViewModel, onButtonClick: Function1<String, Unit>, onBackClick: Function0<Unit>, onHandleOldWay: Function1<String, Unit>, onOpenPayment: Function0<Unit>) {
        // SubscriptionScreen takes onHandleOldWay before onButtonClick, which is the reverse of
        // the order in Content's parameters.
        SubscriptionScreen(component, onHandleOldWay, onButtonClick, onBackClick, onOpenPayment, modifier = Modifier.fillMaxSize())
    }
}
