/*
 * Shows a full-screen placeholder for when no visit date or time can be offered. An illustration,
 * a title and a subtitle sit centred in the space above a single action button pinned to the
 * bottom. All text is looked up by key through the localization manager, and the button simply
 * forwards to the caller's callback.
 */
package my.beeline.android.syritro.features.orders.ui.datetime

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.hub.localization.LocalizationManager

@Composable
internal fun SyriTroDateTimeNotAvailable(
    lm: LocalizationManager,
    onActionButtonClick: () -> Unit
) {
    // The outer column fills the screen with 16dp padding. The inner column takes weight 1f so it
    // absorbs all leftover height, which pushes the button to the bottom edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Because of the weight, the image and texts are centred vertically only within the height
        // the button leaves free, not within the whole screen.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                painter = painterResource(id = R.drawable.ic_time_not_available),
                contentDescription = "Image"
            )
            Text(
                modifier = Modifier
                    .padding(top = 24.dp),
                text = lm.getString("syritro.datetime.unavailable.title"),
                style = InitiumTheme.typography.h4,
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center
            )
            Text(
                text = lm.getString("syritro.datetime.unavailable.subtitle"),
                style = InitiumTheme.typography.subtitle1,
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center
            )
        }
        // This is the only interactive element. It holds no logic of its own and just calls
        // onActionButtonClick.
        InitiumStandardButton(
            text = lm.getString("syritro.datetime.unavailable.button.other"),
            onClick = onActionButtonClick
        )
    }
}

@Preview
@Composable
private fun SyriTroDateTimeNotAvailablePreview() {
    // The preview passes an EmptyLocalizationManager and a no-op click handler, so the layout
    // renders without the caller's dependencies.
    SyriTroDateTimeNotAvailable(EmptyLocalizationManager(), {})
}
