/*
 * Renders payments as a vertically padded column of PaymentItemContent rows, each followed by an 8
 * dp spacer, or one empty-state item showing emptyText; item and options clicks pass the tapped
 * Payment upward.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.models.Payment

@Composable
fun ColumnPaymentsContent(
    payments: ImmutableList<Payment>,
    emptyText: String,
    onOptionsClicked: (Payment) -> Unit,
    onItemClicked: (Payment) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .padding(
                vertical = 12.dp
            ),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // A null value counts as empty, so both missing and empty lists reach the empty-state
        // branch.
        if (!payments.value.isNullOrEmpty()) {
            payments.value.forEach {
                // Keying by the Payment value ties each row's composition state to that payment
                // rather than its position in the list.
                key(it) {
                    PaymentItemContent(
                        payment = it,
                        onItemClicked = { onItemClicked(it) },
                        onItemOptionsClicked = { onOptionsClicked(it) },
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        } else {
            EmptyPaymentItemContent(text = emptyText)
        }
    }
}
