/*
 * Renders an info card in Compose: a header row with a fixed drawable icon and a localized title,
 * then an included-item block built from the model's name, icon URL and description. The
 * localization service is taken from the view holder's Koin container each time the function runs.
 * The holder therefore has to be Koin-aware, and a LocalizationManager has to be registered there.
 */
package my.beeline.hub.ui.main.offers.priceplanv2.list.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.tariff.component.IncludedItem

/**
 * The active super power row of the price-plan page: a titled header over the power's included
 * item (name, icon, description). The title is read through the holder's localization.
 */
@Composable
fun SuperPowerInfoItemContent(
    model: SuperPowerInfoItemViewHolder.SuperPowerInfoItemModel,
    viewHolder: SuperPowerInfoItemViewHolder,
) {
    // Resolved from the holder's Koin container instead of being passed in. get fails if no
    // LocalizationManager binding exists.
    val localizationManager = viewHolder.getKoin().get<LocalizationManager>()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .padding(16.dp)
    ) {
        // Icon and title are centred vertically in the header. The 12 dp spacer separates them,
        // and the 16 dp spacer below separates the header from the included item.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_insight_white),
                contentDescription = "Super power icon"
            )
            Spacer(Modifier.width(12.dp))
            Text(
                text = localizationManager.getString("SuperPower.Title.ActivePower"),
                style = InitiumTheme.typography.h4
            )
        }
        Spacer(Modifier.height(16.dp))
        IncludedItem(title = model.name, iconUrl = model.iconUrl, description = model.description)
    }
}
