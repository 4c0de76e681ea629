/*
 * Lays out the payment method list as a heading, one selectable row per saved card, and a final
 * row for adding a new method, all grouped in one clipped block. The selection lives in the
 * caller's State. Each card row compares itself against that State and reports taps through
 * onPaymentMethodClick. The new-method row first reports null to clear the selection and then
 * calls onNewPaymentMethodClick.
 */
package payment.topup.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.payment.lifecycle.PaymentView
import compose.conditionalModify
import theme.AppTheme
import app.designsystem.text.Text
import paymentcard.PaymentCardModel
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun PaymentMethodSelector(
    isLoading: Boolean,
    cards: ImmutableList<PaymentCardModel>?,
    localization: PaymentView.Localization,
    selectedPayment: State<PaymentCardModel?>,
    onPaymentMethodClick: (PaymentCardModel?) -> Unit,
    onNewPaymentMethodClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = localization.phoneFieldLabel,
            style = AppTheme.typography.body,
        )

        // Clipping the whole group to the medium shape rounds only the block's outer corners. The
        // rows inside stay rectangular and sit 1dp apart.
        Column(
            modifier = Modifier.fillMaxWidth().clip(AppTheme.shapes.medium),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null cards list draws no card rows and leaves only the new-method row. A row
            // counts as selected when it equals the current state value, so reading
            // selectedPayment.value here recomposes the rows whenever the selection changes.
            // remember keyed on the card keeps one click lambda per card across recompositions.
            cards?.forEach { paymentMethod ->
                CardPaymentOption(
                    model = paymentMethod,
                    selected = selectedPayment.value == paymentMethod,
                    onClick = remember(paymentMethod) { { onPaymentMethodClick(paymentMethod) } },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            NewPaymentOption(
                modifier = Modifier.fillMaxWidth().conditionalModify(!isLoading) { alpha(0.5f) },
                title = localization.newPaymentMethodTitle,
                description = localization.newPaymentMethodDescription,
                // Drops the card selection before starting a new payment method
                onClick = remember {
                    {
                        // The null selection is reported before the new-method callback runs.
                        onPaymentMethodClick(null)
                        onNewPaymentMethodClick()
                    }
                },
            )
        }
    }
}
