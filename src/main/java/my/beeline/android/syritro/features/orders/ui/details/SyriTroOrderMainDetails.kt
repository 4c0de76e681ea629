/*
 * Shows an order's main details as a heading followed by label/value rows, with every label
 * fetched from LocalizationManager by key. SyriTroOrderMainDetails decides which rows appear and
 * formats each value, then passes each pair to OrderDetailsItem, which lays the pair out as two
 * equal-width texts. The number and type rows always appear, while the date, time and status rows
 * depend on nullable fields.
 */
package my.beeline.android.syritro.features.orders.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import my.beeline.android.syritro.utils.getDate
import my.beeline.android.syritro.utils.getStatusTextFromTopicId
import my.beeline.android.syritro.utils.getTime
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroOrderMainDetails(
    lm: LocalizationManager,
    order: SyriTroOrderUIModel
) {
    Column(
        Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = lm.getString("syritro.order.details.title"),
            style = InitiumTheme.typography.h4,
            color = InitiumTheme.colors.textColors.primary,
            modifier = Modifier
                .padding(
                    bottom = 8.dp
                )
        )

        OrderDetailsItem(
            title = lm.getString("syritro.order.details.ordernumber"),
            value = order.id.toString()
        )

        // A null topicId shows the router-setup status string; otherwise the topic id is turned
        // into a string and mapped to display text.
        OrderDetailsItem(
            title = lm.getString("syritro.order.details.type"),
            value = if (order.topicId != null) getStatusTextFromTopicId(order.topicId.toString(), lm) else lm.getString("syritro.order.status.routersetup")
        )

        // createdAt feeds two separate rows, date then time, and both are skipped together when it
        // is null.
        order.createdAt?.let {
            OrderDetailsItem(
                title = lm.getString("syritro.order.details.creationdate"),
                value = getDate(it)
            )
        }

        order.createdAt?.let {
            OrderDetailsItem(
                title = lm.getString("syritro.order.details.creationtime"),
                value = getTime(it)
            )
        }

        // status only decides whether the row is shown; the text itself comes from
        // order.getStatusText(lm).
        order.status?.let {
            OrderDetailsItem(
                title = lm.getString("syritro.order.details.status"),
                value = order.getStatusText(lm)
            )
        }
    }
}

/**
 * Both texts take weight 1f, so each gets half the row: on a 360dp row, each gets 180dp. The 12dp
 * inner paddings leave a 24dp gap between label and value.
 */
@Composable
fun OrderDetailsItem(
    title: String,
    value: String
) {
    Row(
        modifier = Modifier
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    end = 12.dp
                ),
            text = title,
            style = InitiumTheme.typography.body2,
            color = InitiumTheme.colors.textColors.secondary,
        )

        // End alignment keeps values flush with the right edge of the row, even when they differ
        // in length.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 12.dp
                ),
            text = value,
            textAlign = TextAlign.End,
            style = InitiumTheme.typography.body2,
            color = InitiumTheme.colors.textColors.primary,
        )
    }
}
