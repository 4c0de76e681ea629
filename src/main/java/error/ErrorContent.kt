/*
 * Draws a full-screen, vertically scrollable error page from an ErrorContentState: an optional
 * image, a centered title, an optional description and a full-width button. Two weighted spacers
 * split the free height evenly, keeping the image and text block centered and pushing the button
 * toward the bottom.
 */
package error

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import compose.composeString
import my.beeline.hub.core.common.UiImage
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.error.api.ErrorContentState
import theme.AppTheme

@Composable
internal fun ErrorContent(
    state: ErrorContentState,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Resource images load through painterResource and illustrations use their vector; a Url image
    // throws IllegalArgumentException during composition, so callers must not pass one. A null
    // image leaves the slot empty.
    val image = when (val img = state.image) {
        is UiImage.Res -> painterResource(id = img.resId)
        is UiImage.Illustration -> img.imageVector
        is UiImage.Url -> throw IllegalArgumentException("Url image is not supported")
        null -> null
    }

    // Built on the caller's modifier, so anything passed in is applied before full size, scrolling
    // and the surface background.
    val backgroundModifier = modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .background(
            color = AppTheme.colors.surface.on.defaultColor.lvl1,
            shape = RectangleShape
        )

    Column(
        modifier = backgroundModifier
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one before the button take equal shares of leftover height, e.g.
        // 200dp spare gives 100dp to each.
        Spacer(modifier = Modifier.weight(1f))

        image?.let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .size(312.dp)
            )
        }

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = state.title.composeString(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )

        // A null description is skipped entirely, so the 8dp gap that would surround it also
        // disappears.
        state.description?.let {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = it.composeString(),
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.description,
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        InitiumStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = state.buttonText.composeString(),
            onClick = onButtonClick
        )
    }
}
