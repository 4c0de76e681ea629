/*
 * Lays out a horizontal strip of payment service shortcuts, each an icon button over a centred
 * caption. RowServicesContent takes the list, splits the row width equally among its entries, and
 * hands each click back to the caller with the whole ServiceInfo, so callers never have to map a
 * title back to its item. ServiceItem draws one entry, and ServiceIconLambda draws the icon inside
 * its button from the entry's image URL.
 */
package ui.velvivia.services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import designsystem.buttons.InitiumButton
import designsystem.buttons.InitiumButtonDefaults
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.foundation.ColorSource
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.payments.services.PaymentServices

@Composable
internal fun RowServicesContent(
    list: ImmutableList<PaymentServices.ServiceInfo>,
    onItemClicked: (PaymentServices.ServiceInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // A null backing list is treated as empty, so the row then draws nothing instead of
        // failing.
        val serviceList = list.value.orEmpty()
        serviceList.forEach {
            // Each item gets weight 1f, so with four services each takes a quarter of the row
            // width, whatever the length of its title.
            ServiceItem(
                modifier = Modifier.weight(1f),
                title = it.title,
                imageUrl = it.imageUrl,
                onClick = { onItemClicked(it) },
            )
        }
    }
}

@Composable
private fun ServiceItem(
    modifier: Modifier,
    title: String,
    imageUrl: String,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 48dp button with 10dp padding on every side leaves 28dp for content, the same size
        // ServiceIconLambda gives its icon, so changing one means changing the other.
        InitiumButton(
            onClick = onClick,
            modifier = Modifier.size(48.dp),
            border = null,
            shape = InitiumTheme.shapes.medium,
            colors = InitiumButtonDefaults.colors(
                containerColor = ColorSource.Solid(InitiumTheme.colors.surface.lvl1.fill.secondary),
                contentColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(
                start = 10.dp,
                end = 10.dp,
                top = 10.dp,
                bottom = 10.dp
            ),
        ) {
            // The icon applies its own tint through a ColorFilter, so the button's transparent
            // content colour has no effect on it.
            ServiceIconLambda(imageUrl).invoke()
        }
        Spacer(modifier = Modifier.size(4.dp))
        Text(
            text = title,
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            style = InitiumTheme.typography.caption,
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Center,
        )
    }
}
