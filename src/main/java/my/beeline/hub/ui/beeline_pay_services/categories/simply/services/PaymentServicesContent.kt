/*
 * Draws the payment-services state in Compose: a padded header with the title, then either a
 * loading shimmer or the row of services.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.services

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.widgets.RowServicesContent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.widgets.RowServicesContentShimmer

/**
 * Header text colour; it is top level and public, so other files may use it.
 */
val textColor = Color(0xFF10083F)

@Composable
fun PaymentServicesContent(
    state: PaymentServicesComponent.State,
    onItemClicked: (PaymentServicesComponent.ServiceInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    val services = state.services?.items
    // fail is checked before anything is drawn, so a failed state shows nothing, not even the
    // title, and it overrides isLoading and any loaded services.
    if (state.fail) return
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.title,
            color = textColor,
            style = InitiumTheme.typography.h4,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
    // The shimmer and the row are emitted after the Column, outside its 16 dp padding, into
    // whatever layout calls this function. When not loading and services is null, nothing follows
    // the title.
    if (state.isLoading) RowServicesContentShimmer()
    else services?.let {
        RowServicesContent(it, onItemClicked)
    }
}
