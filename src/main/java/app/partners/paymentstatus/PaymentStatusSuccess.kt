/*
 * Shows the success outcome of the payment status as one full-width close button labelled from the
 * locale state.
 */
package app.partners.paymentstatus

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.partners.paymentstatus.PaymentView.PaymentStatusLocale
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
internal fun PaymentStatusSuccess(
    state: PaymentStatusLocale,
    onClose: () -> Unit
) {
    // The body matches PaymentStatusError, so success and error differ only in which composable
    // the caller picks.
    InitiumStandardButton(
        text = state.closeBtnLabel,
        onClick = onClose,
        modifier = Modifier.fillMaxWidth()
    )
}
