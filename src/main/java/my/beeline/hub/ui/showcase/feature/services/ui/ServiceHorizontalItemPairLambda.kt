/*
 * Exposes a composable lambda that stacks two ServiceHorizontalItem rows, built from two different
 * shared test items, in a column aligned to the top and start. This lets both item variants be
 * seen one above the other. Clicks on either row do nothing.
 */
package my.beeline.hub.ui.showcase.feature.services.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.ui.showcase.feature.services.domain.model.testNewServiceItem
import my.beeline.hub.ui.showcase.feature.services.domain.model.testServiceItem

internal class ServiceHorizontalItemPairLambda {
    companion object {
        val instance: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ServiceHorizontalItem(service = testServiceItem, onItemClick = {})
                // Padding on an otherwise empty Spacer gives it a height of 16 dp, and that is the
                // only gap the column adds between the two rows.
                Spacer(modifier = Modifier.padding(top = 16.dp))
                ServiceHorizontalItem(service = testNewServiceItem, onItemClick = {})
            }
        }
    }
}
