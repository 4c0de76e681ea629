/*
 * Shows the error outcome of the payment status as one full-width button whose label comes from
 * the locale state.
 */
package app.partners.paymentstatus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.partners.paymentstatus.PaymentView.PaymentStatusLocale
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
internal fun PaymentStatusError(
    state: PaymentStatusLocale,
    onClose: () -> Unit
) {
    // Tapping the button just calls onClose, so any closing or navigation is the caller's job.
    InitiumStandardButton(
        text = state.closeBtnLabel,
        onClick = onClose,
        modifier = Modifier.fillMaxWidth()
    )
}
