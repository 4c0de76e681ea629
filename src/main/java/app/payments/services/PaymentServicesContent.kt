/*
 * Renders the payment services block from its state. Nothing is drawn when loading failed;
 * otherwise a padded title column is followed by either a loading shimmer or the service row.
 * Clicks in the row go straight to the given callback.
 */
package app.payments.services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import spacer.SpacerComponent
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import ui.velvivia.services.RowServicesContent
import ui.velvivia.services.RowServicesContentShimmer

@Composable
internal fun PaymentServicesContent(
    state: PaymentServices.PaymentServicesState,
    onItemClicked: (PaymentServices.ServiceInfo) -> Unit,
    modifier: Modifier
) {
    // When not loading, a null service list shows only the title.
    val categories = state.services?.items
    if (state.fail)
        return
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.title,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.title
        )
        SpacerComponent(Modifier.size(20.dp))
    }
    // The shimmer and the row are emitted after the column, not inside it, so the padding applies
    // only to the title.
    if (state.isLoading) {
        RowServicesContentShimmer()
    } else {
        if (categories != null)
            RowServicesContent(list = categories, onItemClicked = onItemClicked)
    }
}
