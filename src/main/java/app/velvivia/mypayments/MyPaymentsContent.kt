/*
 * Draws the payments section from a State snapshot: a title row, a 4 dp gap, and then either a
 * shimmer placeholder or the payment list. Callbacks are passed straight to the list widget, and
 * the function keeps no state of its own.
 */
package app.velvivia.mypayments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets.ColumnPaymentsContent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets.ColumnPaymentsContentSimmer
import spacer.SpacerComponent
import theme.AppTheme

@Composable
fun renderContent(
    state: MyPaymentsActions.State,
    onOptionsClicked: (Payment) -> Unit,
    onItemClicked: (Payment) -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier
            .padding(start = 16.dp, end = 16.dp, top = 6.dp, bottom = 16.dp)
    ) {

        // When fail is true, no title, loader or list is composed, and only the empty padded
        // Column remains.
        if (!state.fail) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    state.title,
                    color = AppTheme.colors.paragraph.primary,
                    style = AppTheme.typography.title
                )
            }

            SpacerComponent(modifier = Modifier.size(4.dp))

            // Loading takes priority over data, so the shimmer replaces the list even when
            // payments already hold items, for example while a delete is in progress.
            if (state.isLoading) {
                ColumnPaymentsContentSimmer()
            } else {
                // If the wrapped value is null, nothing is drawn below the title. A non-null empty
                // list still reaches ColumnPaymentsContent together with emptyText.
                if (state.payments.value != null) {
                    ColumnPaymentsContent(
                        state.payments,
                        state.emptyText,
                        onOptionsClicked,
                        onItemClicked
                    )
                }
            }
        }
    }
}
