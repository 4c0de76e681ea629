/*
 * Shows a result screen built from the component's state: an icon, a centred title, an optional
 * description and a full-width button at the bottom. State is collected as Compose state, so each
 * new emission redraws the screen. A click on the button goes straight back to the component's
 * onReturnToMainClick.
 */
package my.beeline.hub.feature.torlanix.screen.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
public fun ResultScreen(component: ResultComponent, modifier: Modifier = Modifier) {
    // The flow is collected only while the lifecycle is at least started.
    val state by component.state.collectAsStateWithLifecycle()
    val localization = state.localization

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(16.dp)
    ) {
        // Weights split the height left after the button, one to four. For example, with 500dp
        // remaining, the spacer gets 100dp and the content column gets 400dp, which keeps the
        // button at the bottom.
        Spacer(Modifier.weight(0.2f))
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.weight(0.8f)
        ) {
            // A null content description marks the icon as decorative for accessibility services.
            Image(
                painter = painterResource(id = state.iconId),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = localization.title,
                    textAlign = TextAlign.Center,
                    style = InitiumTheme.typography.h4,
                    modifier = Modifier.fillMaxWidth()
                )
                // A null or empty description leaves out both the Text and its 8dp gap. The check
                // also smart-casts the value to a non-null String.
                if (!localization.description.isNullOrEmpty()) {
                    Text(
                        text = localization.description,
                        textAlign = TextAlign.Center,
                        style = InitiumTheme.typography.body2,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
        InitiumStandardButton(
            text = localization.buttonLabel,
            onClick = component::onReturnToMainClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
private fun Preview() {
    InitiumTheme {
    }
}
