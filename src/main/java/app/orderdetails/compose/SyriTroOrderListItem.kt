/*
 * Draws one tappable order row, with the order id as a title, a status line and a creation time on
 * the left and up to two rounded badges on the right. The first badge needs a non-null, non-empty
 * status, and the second needs a non-null type. A tap anywhere on the row passes the same order
 * back through the callback.
 */
package app.orderdetails.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.syritro.order.OrderUIModel
import app.theme.AppTheme
import app.utils.isNotNullOrEmpty
import app.utils.localize
import localization.Translator

@Composable
fun SyriTroOrderListItem(lm: Translator, onOrderClick: (OrderUIModel) -> Unit, order: OrderUIModel) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .clickable { onOrderClick(order) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Weight 1f gives this text column all the width left after the badges are measured,
            // which pushes the badges to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = order.orderId.toString(), style = AppTheme.typography.title)
                Text(
                    text = order.status?.let { lm.localize(it.toString()) }
                        ?: lm.translate("syritro.order.status.routersetup"),
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.body
                )
                Text(
                    text = order.createdAt ?: "",
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.body
                )
            }
            // The status decides only whether this badge shows, because its label is always the
            // fixed visit key.
            if (order.status.isNotNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .align(Alignment.Top)
                        .background(AppTheme.colors.decorative.primary.background, AppTheme.shapes.medium),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = lm.translate("syritro.order.status.visit"),
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        color = AppTheme.colors.label.secondary,
                        style = AppTheme.typography.body.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }
            order.type?.let {
                Box(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.Top)
                        .background(AppTheme.colors.status.info.background, AppTheme.shapes.medium),
                    contentAlignment = Alignment.Center
                ) {
                    // The type only gates this badge, while its label comes from localizeStatus.
                    // Its 8.dp start gap is half the first badge's 16.dp.
                    Text(text = order.localizeStatus(lm),
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        color = AppTheme.colors.status.info.content,
                        style = AppTheme.typography.body.copy(fontWeight = FontWeight.Medium))
                }
            }
        }
    }
}
