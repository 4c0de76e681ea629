/*
 * Renders the contacts section of an order details view: a title, then an address row and the
 * contact-number card, each shown only when the order model has that value. The enabled flag and
 * the click callback pass through unchanged to SyriTroOrderContactNumber.
 */
package my.beeline.android.syritro.features.orders.ui.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.features.orders.ui.model.SyriTroOrderUIModel
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroOrderContacts(
    lm: LocalizationManager,
    order: SyriTroOrderUIModel,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onChangeNumberClick: (contactNumber: String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = lm.getString("syritro.order.contacts.title"),
            modifier = Modifier.padding(bottom = 8.dp),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
        )

        // Together with the title's 8.dp bottom padding, this gives a 16.dp gap before the first
        // row.
        Spacer(modifier = Modifier.height(8.dp))

        order.adrPrimaryLine?.let {
            OrderDetailsItem(title = lm.getString("syritro.address"), value = it)
        }

        // This spacer is added even when the address is null, so the 12.dp gap still appears under
        // the title.
        Spacer(Modifier.height(12.dp))

        // With no contact number the card is not drawn, so onChangeNumberClick can never fire.
        order.contactNumber?.let {
            SyriTroOrderContactNumber(lm, it, enabled, onChangeNumberClick)
        }
    }
}
