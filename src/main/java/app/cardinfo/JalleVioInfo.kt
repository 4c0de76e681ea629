/*
 * Builds a card-details sheet: a centred title, rows for card number, expiry date and CVV, and a
 * dismiss button. The caller owns the CVV state. CvvIcon reads cvvState to choose a spinner, a
 * hide icon or a reveal icon, and forwards clicks to getCVV(cvv) or hideCVV. The CVV row shows the
 * revealed value or a mask. The expiry and CVV rows build small content objects on each
 * composition and invoke them with the modifier each row supplies.
 */
package app.cardinfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import theme.LocalAppColors
import designsystem.icon.Icon
import simply.card.JalleVioContract.CvvState
import simply.card.JalleVioContract.JalleVioLocale
import theme.AppTheme

/**
 * Shows a spinner while the CVV loads, a hide action once it is revealed,
 * and a reveal action otherwise.
 */
@Composable
fun CvvIcon(
    cvv: String,
    cvvState: CvvState,
    getCVV: (String) -> Unit,
    hideCVV: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Loading takes priority over a revealed value, so the 24dp spinner shows even when
    // cvvState.cvv is already set.
    if (cvvState.isLoading) {
        CircularProgressIndicator(modifier = modifier.size(24.dp))
    } else {
        // A non-null CVV counts as revealed, so clicking this icon hides it via hideCVV.
        if (cvvState.cvv != null) {
            Icon(
                painter = painterResource(id = 2131231547),
                modifier = modifier.clickable(onClick = hideCVV),
                tint = LocalAppColors.current.label.primary,
                contentDescription = "copy"
            )
        } else {
            // The click lambda is remembered on getCVV and cvv, so it is rebuilt only when either
            // changes; it requests the CVV for the cvv argument.
            Icon(
                painter = painterResource(id = 2131231546),
                modifier = modifier.clickable(
                    onClick = remember(getCVV, cvv) { { getCVV(cvv) } }
                ),
                tint = LocalAppColors.current.label.primary,
                contentDescription = "copy"
            )
        }
    }
}

/**
 * Holds no state of its own: revealing, hiding and dismissing all go through the caller's
 * callbacks, and updated cvvState arrives as new arguments.
 */
@Composable
fun JalleVioInfoContent(
    cardInfo: JalleVioLocale,
    cvv: String,
    pan: String,
    expiry: String,
    cvvState: CvvState,
    getCVV: (String) -> Unit,
    removeCVV: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Only the first row gets rounded top corners and only the last row gets rounded bottom
    // corners; 1dp spacers separate the three rows.
    val roundedStart = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
    val roundedEnd = RoundedCornerShape(bottomStart = 12.dp, bottomEnd = 12.dp)
    // With isLoading set the text is "***", with cvv null it is also "***", and a revealed "123"
    // shows as "123".
    val cvvText = if (cvvState.isLoading) "***" else (cvvState.cvv ?: "***")

    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(start = 16.dp, top = 11.dp, end = 16.dp, bottom = 16.dp)
    ) {
        Text(
            text = cardInfo.titleCardInfo,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.title,
            color = AppTheme.colors.label.primary,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(11.dp))

        CardInfoRow(
            hint = cardInfo.hintCardNumber,
            text = pan,
            shape = roundedStart,
            content = {
                CopyButtonContent(
                    modifier = it,
                    context = context,
                    copyText = pan,
                    info = cardInfo
                )
            }
        )

        Spacer(modifier = Modifier.height(1.dp))

        // Builds a fresh CopyIconButtonContent and invokes it with the modifier passed into the
        // row's content lambda.
        CardInfoRow(
            hint = cardInfo.hintExpiryDate,
            text = expiry,
            content = {
                CopyIconButtonContent(
                    context = context,
                    text = expiry,
                    cardInfo = cardInfo
                )(it)
            }
        )

        Spacer(modifier = Modifier.height(1.dp))

        CardInfoRow(
            hint = cardInfo.hintCVV,
            text = cvvText,
            shape = roundedEnd,
            content = {
                CvvRowContent(
                    cvvValue = cvv,
                    cvvState = cvvState,
                    onGetCvv = getCVV,
                    onHideCvv = removeCVV
                )(it)
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // invoke is an extension on RowScope, so with() supplies the ButtonTextContent receiver
        // and the button's content lambda supplies the RowScope.
        InitiumButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onDismiss,
            content = { with(ButtonTextContent(cardInfo = cardInfo)) { invoke() } }
        )
    }

}
