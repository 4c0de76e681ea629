/*
 * Draws a full-width payment result screen with an icon chosen by isSuccess, the caller's text
 * below it and an OK button that calls onClick. The content is padded by 16 dp on every side.
 */
package app.paymentstatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.R

@Composable
fun PaymentStatusGooglePayContent(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isSuccess: Boolean,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one above the button share the spare height equally, so the icon and
        // text sit in the vertical middle and the button is pushed to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // The drawable depends only on isSuccess, and Color.Unspecified keeps the drawable's own
        // colours instead of tinting it.
        Icon(
            painter = painterResource(
                if (isSuccess) R.drawable.ic_layer_9028 else R.drawable.ic_layer_5445
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            style = InitiumTheme.typography.h4
        )
        Spacer(modifier = Modifier.weight(1f))
        InitiumStandardButton(
            text = stringResource(id = R.string.ok),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
