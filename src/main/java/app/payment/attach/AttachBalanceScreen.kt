/*
 * Draws the screen shown after a balance attach or detach succeeds. An image, title and subtitle
 * are centred in the middle, and a full-width button at the bottom finishes the component. Every
 * text comes from the component's Translator. The title and subtitle keys are chosen by checking
 * whether the component's action is OtpType.ATTACH.
 */
package app.payment.attach

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.otp.OtpType
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import theme.AppTheme

@Composable
internal fun AttachComponent.Content(modifier: Modifier = Modifier) {
    // The function reference is kept for as long as this component stays the same. The button
    // therefore gets the same onClick on each recomposition, and a new one only when the component
    // changes.
    val onComplete = remember(this) { ::finish }
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The column is centred in the Box, while the button is placed on its own at the bottom
        // edge. They are siblings in the Box, so they can overlap when the screen is short.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative, so it has no content description for accessibility
            // services.
            Image(
                painter = painterResource(2131232029),
                contentDescription = null,
                modifier = Modifier.size(105.dp)
            )
            Spacer(
                modifier = Modifier.size(16.dp)
            )
            // Any action other than ATTACH uses the detach title key.
            Text(
                text = if (action == OtpType.ATTACH)
                    resources.translate("payment.attach.balance.success.title")
                else
                    resources.translate("payment.detach.balance.success.title"),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title
            )
            Spacer(
                modifier = Modifier.size(8.dp)
            )
            // The subtitle follows the same ATTACH test, so it always matches the title.
            Text(
                text = if (action == OtpType.ATTACH)
                    resources.translate("payment.attach.balance.success.subtitle")
                else
                    resources.translate("payment.detach.balance.success.subtitle"),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subtitle
            )
        }
        InitiumButton(
            onClick = onComplete,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // The button label has one key for both attach and detach.
            Text(resources.translate("payment.return.to.payments"))
        }
    }
}
