/*
 * Builds the orders page as one scrolling column: a divider, a header with an illustration, a
 * translated title and a description, and then one SyriTroOrderListItem per order in list order.
 * All items are composed at once inside the scrolling column rather than lazily, so the cost grows
 * with the list size. An empty list leaves only the divider and the header.
 */
package app.orderdetails.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.designsystem.text.Text
import app.syritro.order.OrderUIModel
import app.theme.AppTheme
import localization.Translator
import ui.divider.Divider

@Composable
fun SyriTroOrdersList(
    onOrderClick: (OrderUIModel) -> Unit,
    orders: ArrayList<OrderUIModel>,
    lm: Translator
) {
    // verticalScroll gives the content unbounded height, so the order rows can extend past the
    // screen and the header scrolls away with them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Divider(thickness = 1.dp, color = AppTheme.colors.border.default)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Image(
                painter = painterResource(R.drawable.icon_order_orderslist),
                contentDescription = "Orders list",
                modifier = Modifier.padding(vertical = 16.dp),
            )
            Text(
                text = lm.translate("syritro.order.list.title"),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.headline,
            )
            Text(
                text = lm.translate("syritro.order.list.description"),
                style = AppTheme.typography.body,
                color = AppTheme.colors.label.secondary,
                modifier = Modifier.padding(top = 8.dp)
            )
            // Adds 8.dp between the description and the first order row, on top of the header
            // block's 16.dp padding.
            Spacer(modifier = Modifier.height(8.dp))
        }
        // Every row gets the same translator and click callback, and a tapped row hands its own
        // order to that callback unchanged.
        orders.forEach { order ->
            SyriTroOrderListItem(lm, onOrderClick, order)
        }
    }
}
