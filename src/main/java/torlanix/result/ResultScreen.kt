/*
 * Renders the presenter's state as a centred column: an 80 dp icon, a headline title, an optional
 * body description, and a full-width button at the bottom that calls the presenter's
 * return-to-main handler. The state flow is collected, so the UI recomposes on each new state
 * value. The height above the button is split 20/80 between an empty spacer and the content block.
 */
package torlanix.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
fun ResultScreen(
    component: ResultPresenter,
    modifier: Modifier,
) {
    // collectAsState starts from the flow's current value, so the first frame already has the full
    // state.
    val state by component.state2.collectAsState()
    val localization = state.localization

    Column(
        modifier = modifier
            .background(AppTheme.colors.surface.on.defaultColor.lvl1)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weights 0.2 and 0.8 split the height left after the button and the 16 dp gaps; for
        // example, 500 dp left gives 100 dp of blank space and 400 dp for the content.
        Spacer(
            modifier = Modifier.weight(0.2F)
        )

        Column(
            modifier = Modifier.weight(0.8F),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier.size(80.dp),
                painter = painterResource(state.iconId),
                contentDescription = null
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    text = localization.title,
                    style = AppTheme.typography.headline,
                    textAlign = TextAlign.Center,
                )

                // A null or empty description both skip this Text, so no blank line and no extra 8
                // dp gap appear.
                if (!localization.description.isNullOrEmpty()) {
                    Text(
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                        text = localization.description,
                        style = AppTheme.typography.body,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

        // It has no weight, so it is measured at its own height first and sits below the weighted
        // blocks.
        InitiumStandardButton(
            modifier = Modifier.fillMaxWidth(fraction = 1f),
            text = localization.buttonLabel,
            onClick = component::onReturnToMainClick,
        )
    }
}
