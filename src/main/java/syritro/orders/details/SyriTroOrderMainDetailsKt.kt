/*
 * Builds the order details block as a title followed by label and value rows, each laid out by
 * OrderDetailsItem. The order number and type rows are always shown. The creation date, creation
 * time and status rows appear only when the order carries those fields. Every label comes from the
 * Translator, and timestamps are formatted through DateFormatter.
 */
package syritro.orders.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.syritro.order.OrderUIModel
import app.designsystem.text.Text
import theme.AppTheme
import syritro.utils.localizeOrderType
import localization.Translator
import utils.date.DateFormatter

@Composable
fun SyriTroOrderMainDetails(lm: Translator, order: OrderUIModel) {
    Column(modifier = Modifier.padding(top = 16.dp)) {
        Text(
            text = lm.translate("syritro.order.details.title"),
            modifier = Modifier.padding(bottom = 8.dp),
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title
        )
        // The id is shown through toString as it stands, with no localized number formatting.
        OrderDetailsItem(
            title = lm.translate("syritro.order.details.ordernumber"),
            value = order.id.toString(),
        )
        // When type is null, the type row still appears, showing the router-setup status text
        // instead of leaving the row out.
        if (order.type != null) {
            OrderDetailsItem(
                title = lm.translate("syritro.order.details.type"),
                value = localizeOrderType(lm, order.type.toString()),
            )
        } else {
            OrderDetailsItem(
                title = lm.translate("syritro.order.details.type"),
                value =  lm.translate("syritro.order.status.routersetup") ,
            )
        }
        // createdAt feeds two separate rows, one for date and one for time, and both are omitted
        // when it is null.
        order.createdAt?.let {
            OrderDetailsItem(
                title = lm.translate("syritro.order.details.creationdate"),
                value = DateFormatter.date(it),
            )
        }
        order.createdAt?.let {
            OrderDetailsItem(
                title = lm.translate("syritro.order.details.creationtime"),
                value = DateFormatter.time(it),
            )
        }
        // The null check is on status, but the displayed value comes from order.localizeStatus
        // rather than from the unwrapped status.
        order.status?.let {
            OrderDetailsItem(
                title = lm.translate("syritro.order.details.status"),
                value = order.localizeStatus(lm)
            )
        }
    }
}

@Composable
fun OrderDetailsItem(title: String, value: String) {
    // Both texts take weight 1f, so label and value each get half of the row's width. The 12 dp
    // paddings on their facing sides leave a 24 dp gap between them.
    Row(
        modifier = Modifier.padding(top = 8.dp)
    ) {
        Text(
            modifier = Modifier.weight(1f).padding(end = 12.dp),
            text = title,
            style = AppTheme.typography.body,
            color = AppTheme.colors.label.secondary
        )
        Text(
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            text = value,
            style = AppTheme.typography.body,
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.End)
    }
}
