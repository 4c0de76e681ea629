/*
 * Renders a vertically scrolling orders screen: a divider, a padded header with an illustration, a
 * localized title and a description, then one SyriTroOrderListItem per order. Everything sits in
 * one scrolling Column, so the header scrolls away with the items and every item is composed at
 * once. The click callback and the LocalizationManager are passed unchanged to each item, and the
 * header texts are looked up by key through the same manager.
 */
package my.beeline.android.syritro.features.orders.ui.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import my.beeline.android.syritro.R
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroOrdersList(
    onOrderClick: (SyriTroOrderUIModel) -> Unit,
    orders: List<SyriTroOrderUIModel>,
    lm: LocalizationManager
) {
    // The scroll modifier is on the outer Column, so the divider, the header and the items scroll
    // as one unit.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Divider(
            color = InitiumTheme.colors.backgroundColors.secondary,
            thickness = 1.dp
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // Zero horizontal padding keeps the image flush with the 16dp inner padding of the
            // header column.
            Image(
                painter = painterResource(id = R.drawable.ic_orders_list),
                contentDescription = "Orders list",
                modifier = Modifier
                    .padding(
                        vertical = 16.dp,
                        horizontal = 0.dp
                    )
            )
            Text(
                text = lm.getString("syritro.order.list.title"),
                style = InitiumTheme.typography.h4,
                color = InitiumTheme.colors.textColors.primary
            )
            Text(
                text = lm.getString("syritro.order.list.description"),
                style = InitiumTheme.typography.body2,
                color = InitiumTheme.colors.textColors.secondary,
                modifier = Modifier.padding(top = 8.dp)
            )
            // This 8dp adds to the header's 16dp bottom padding, leaving a 24dp gap between the
            // description and the first order.
            Spacer(
                modifier = Modifier
                    .height(
                        height = 8.dp
                    )
            )
        }
        // Items keep the list's order; an empty list leaves only the divider and the header on
        // screen.
        orders.forEach {
            SyriTroOrderListItem(
                lm = lm,
                onOrderClick = onOrderClick,
                order = it
            )
        }
    }
}

@Preview
@Composable
private fun SyriTroOrdersListPreview() {
    // The preview's three identical sample orders show how repeated items stack below the header.
    val lm = EmptyLocalizationManager()
    SyriTroOrdersList(
        onOrderClick = {},
        orders = listOf(
            SyriTroOrderUIModel(12321312, "Замена дисплея", "12.12.2021", "В обработке"),
            SyriTroOrderUIModel(12321312, "Замена дисплея", "12.12.2021", "В обработке"),
            SyriTroOrderUIModel(12321312, "Замена дисплея", "12.12.2021", "В обработке")
        ),
        lm = lm
    )
}
