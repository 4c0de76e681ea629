/*
 * Draws the payments screen from a single State inside a padded column. When fail is false, it
 * shows a title row and a small gap, then either a shimmer placeholder while loading or the
 * payment list. The item and options callbacks are passed unchanged to the list widget. When fail
 * is true, the column is left empty.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets.ColumnPaymentsContent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets.ColumnPaymentsContentSimmer

/**
 * Fixed title colour, applied in place of a theme colour.
 */
private val textColor = Color(0xFF10083F)

@Composable
fun MyPaymentsContent(
    state: MyPaymentsComponent.State,
    onOptionsClicked: (Payment) -> Unit,
    onItemClicked: (Payment) -> Unit,
    modifier: Modifier = Modifier
) = with(state) {
    // Padding order is start 16, top 6, end 16, bottom 16 dp.
    Column(
        modifier = modifier.padding(16.dp, 6.dp, 16.dp, 16.dp)
    ) {
        // On failure, nothing is drawn, but the column still takes its padding.
        if (!fail) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = title,
                    style = InitiumTheme.typography.h4,
                    color = textColor
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            // isLoading is checked first, so the shimmer shows even when an older list is present;
            // with isLoading false and a null payments value, nothing appears below the title.
            when {
                isLoading -> ColumnPaymentsContentSimmer()
                // A non-null but empty list still reaches ColumnPaymentsContent, which also
                // receives emptyText.
                payments.value != null -> ColumnPaymentsContent(
                    payments = payments,
                    emptyText = emptyText,
                    onOptionsClicked = onOptionsClicked,
                    onItemClicked = onItemClicked
                )
            }
        }
    }
}
