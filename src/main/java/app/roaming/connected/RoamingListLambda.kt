/*
 * Supplies per-index item content for lazy lists and picks one of two renderings by kind. Kind 0
 * turns each element into a ConnectedServiceItem card. Any other kind treats elements as strings
 * and shows them as tappable text rows that run a CitySelectAction. Because callback and items are
 * untyped, the caller must pair kind with matching types, or the casts fail at runtime.
 */
package app.roaming.connected

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import chooseCity.ChooseCityParams
import chooseCity.CitySelectAction
import my.beeline.hub.designsystem.foundation.InitiumTheme
import roaming.ConnectedServicesContract.ConnectedServiceData

/**
 * Item content for lazy lists: [kind] 0 renders a connected roaming service,
 * any other value renders a clickable text row.
 */
class RoamingListLambda(
    private val callback: Any?,
    private val kind: Int,
    private val items: List<Any?>
) {
    @Composable
    operator fun invoke(itemsInRange: LazyItemScope, index: Int) {
        if (kind == 0) {
            ServiceItem(index)
        } else {
            TextItem(index)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun ServiceItem(index: Int) {
        val item = items[index] as ConnectedServiceData
        val contentPadding = Modifier
            .fillMaxWidth()
        // The service id becomes the click value, the name becomes the visible heading, the
        // description becomes the phone line, and the expiration date is passed as the email
        // parameter. A null id or name becomes an empty string, while a null description or
        // expiration date passes through as null.
        ConnectedServiceItem(
            title = item.id.orEmpty(),
            subtitle = item.name.orEmpty(),
            phoneNumber = item.description,
            email = item.expirationDate,
            onItemClick = callback as (String) -> Unit,
            modifier = contentPadding,
            enabled = true,
            showDivider = index == 0,
        )
    }

    @Composable
    private fun TextItem(index: Int) {
        val technicalMessage = items[index] as String
        val textStyle = InitiumTheme.typography.body1
        val contentModifier = Modifier.fillMaxWidth()
        val params = callback as ChooseCityParams
        // Each row keeps one action instance across recompositions until the params or the message
        // changes.
        val selectAction = remember(params, technicalMessage) {
            CitySelectAction(params, technicalMessage)
        }
        Text(
            text = technicalMessage,
            modifier = contentModifier
                .clickable(
                    onClick = { selectAction.invoke() },
                )
                .padding(
                    horizontal = 0.dp,
                    vertical = 16.dp
                ),
            style = textStyle,
        )
    }
}
