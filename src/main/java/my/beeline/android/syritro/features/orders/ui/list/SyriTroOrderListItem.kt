/*
 * Renders one clickable row of the orders list: the order id, a status line derived from the topic
 * id and the date stacked on the left, with up to two pill badges on the right. Tapping anywhere
 * in the row hands the same order back through onOrderClick. All visible strings except the id,
 * date and raw fields go through the passed LocalizationManager. A preview builds the row from
 * fixed sample values.
 */
package my.beeline.android.syritro.features.orders.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import my.beeline.android.syritro.utils.getStatusTextFromTopicId
import my.beeline.android.syritro.utils.isVisitRequired
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroOrderListItem(
    lm: LocalizationManager,
    onOrderClick: (SyriTroOrderUIModel) -> Unit,
    order: SyriTroOrderUIModel
) {
    // The clickable modifier sits on the outer Box, before the padded Row, so taps on the padding
    // area also count and report this row's order.
    Box(
        Modifier
            .fillMaxWidth()
            .clickable { onOrderClick(order) }) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 12.dp,
                    horizontal = 16.dp
                ), horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1f makes the text column take all width the badges leave, so badges keep
            // their natural size and long text wraps instead of pushing them off the row.
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    order.id.toString(),
                    style = InitiumTheme.typography.subtitle1,
                )
                Text(
                    when (order.topicId) {
                        // A null topicId always shows the router-setup string; any other value is
                        // turned into its string form and resolved by getStatusTextFromTopicId
                        // with the same localization manager.
                        null -> lm.getString("syritro.order.status.routersetup")

                        else -> getStatusTextFromTopicId(
                            order.topicId.toString(),
                            lm
                        )
                    }, color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )
                // A missing date renders as an empty Text, so the column still has three children.
                Text(
                    order.dateTime ?: "",
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )
            }

            // The visit badge appears only when isVisitRequired returns true for the topic id,
            // which may be null here; it uses a 16dp start gap from the text column.
            if (isVisitRequired(order.topicId))
                Box(
                    Modifier
                        .padding(start = 16.dp)
                        .align(Alignment.Top)
                        .background(
                            InitiumTheme.colors.buttonColors.accentDisabled,
                            shape = InitiumTheme.shapes.medium
                        ), contentAlignment = Alignment.Center
                ) {
                    Text(
                        lm.getString("syritro.order.status.visit"),
                        modifier = Modifier.padding(
                            horizontal = 12.dp,
                            vertical = 4.dp
                        ), color = InitiumTheme.colors.textColors.secondary,
                        style = InitiumTheme.typography.body2
                            .copy(fontWeight = FontWeight.SemiBold)
                    )
                }

            // The status badge is shown only for a non-null status, but its text comes from
            // getStatusText(lm) rather than the raw status string. Its background and text colors
            // are fixed values, not theme colors, and its 8dp start gap is smaller than the visit
            // badge's.
            if (order.status != null)
                Box(
                    Modifier
                        .padding(start = 8.dp)
                        .align(Alignment.Top)
                        .background(Color(0xFFFFF5DA), shape = InitiumTheme.shapes.medium),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        order.getStatusText(lm),
                        modifier = Modifier.padding(
                            horizontal = 12.dp,
                            vertical = 4.dp
                        ), color = Color(0xFFD66900),
                        style = InitiumTheme.typography.body2
                            .copy(fontWeight = FontWeight.SemiBold)
                    )
                }
        }


    }
}

@Preview(showBackground = true)
@Composable
fun SyriTroOrderListItemPreview() {
    // The sample order mixes positional and named arguments, so the date string must stay in the
    // third parameter position.
    SyriTroOrderListItem(
        EmptyLocalizationManager(),
        onOrderClick = {},
        SyriTroOrderUIModel(
            578092,
            type = "Выезд",
            "17.03.2021 | 17:33",
            status = "В работе"
        )
    )
}
