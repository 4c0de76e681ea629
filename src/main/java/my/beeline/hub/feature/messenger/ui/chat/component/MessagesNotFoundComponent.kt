/*
 * Shows a centred empty-state block with a fixed illustration above a localized message. The
 * caller passes a localization key, not display text. The key is resolved through a
 * LocalizationManager that Koin injects by default, so previews or tests can supply their own
 * manager.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import my.beeline.hub.localization.LocalizationManager

import org.koin.compose.koinInject


@Composable
internal fun MessagesNotFoundComponent(
    keyString: String,
    modifier: Modifier = Modifier,
    manager: LocalizationManager = koinInject()
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The drawable resource id is loaded through Coil's async painter. A null
        // contentDescription makes accessibility services skip the image.
        Image(
            painter = rememberAsyncImagePainter(R.drawable.ic_not_found),
            contentDescription = null,
            modifier = Modifier.size(250.dp)
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The key is resolved again on each recomposition, and whatever getString returns is shown
        // as is, centred and in the secondary text colour.
        Text(
            text = manager.getString(keyString),
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.subtitle1.copy(
                color = InitiumTheme.colors.textColors.secondary
            )
        )
    }
}

@Preview(showBackground = true)
@Composable
fun MessagesNotFoundComponentPreview() {
    // The theme wrapper is needed because the component reads typography and colours from
    // InitiumTheme.
    InitiumTheme {
        MessagesNotFoundComponent(keyString = "андатин")
    }
}
