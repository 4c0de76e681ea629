/*
 * Draws a full-screen status page with a success icon or a supplied illustration, an optional
 * title and description, and a full-width button at the bottom.
 */
package app.welnetra

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.illustrations.Error400Illustration
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import theme.AppTheme

/**
 * painter defaults to the 400-error illustration and is drawn only when isSuccess is false.
 */
@Composable
fun B2BServiceStatusContent(
    isSuccess: Boolean,
    title: String?,
    description: String?,
    buttonText: String?,
    modifier: Modifier = Modifier,
    painter: Painter = Error400Illustration.getError400(currentComposer),
    onButtonClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one below each take half of the leftover height, so the image and
        // text block between them stays vertically centred whatever its size.
        Spacer(modifier = Modifier.weight(1f))

        if (isSuccess) {
            // The success icon is a fixed drawable resource at 104 dp, smaller than the 192 dp
            // failure image.
            Image(
                painter = painterResource(2131232025),
                contentDescription = "success",
                modifier = Modifier.size(104.dp),
            )
        } else {
            // An empty contentDescription is passed here, while the success image is labelled
            // "success".
            Image(
                painter = painter,
                contentDescription = "",
                modifier = Modifier.size(192.dp),
            )
        }

        // A null title or description is left out together with its padding, but an empty string
        // still takes its top padding.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 32.dp, top = 16.dp, end = 32.dp),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
                textAlign = TextAlign.Center
            )
        }

        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.padding(start = 32.dp, top = 8.dp, end = 32.dp),
                color = AppTheme.colors.label.paragraph,
                style = AppTheme.typography.body,
                textAlign = TextAlign.Center
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // A null buttonText falls back to "OK". The button is always shown and calls onButtonClick
        // on tap.
        InitiumStandardButton(
            text = buttonText ?: "OK",
            onClick = onButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )
    }
}
