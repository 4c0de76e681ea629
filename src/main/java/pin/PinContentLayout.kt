/*
 * Lays out the PIN screen from top to bottom: a centered title, the PIN indicator with its error,
 * and a bottom block with the keyboard and the forgot button. Every value comes from a Compose
 * State of PinViewModel.State. Keyboard input goes back to the view model through onAction.
 */
package pin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.text.Text
import androidx.compose.ui.unit.dp

/**
 * state.value is read separately at each use, so a change to the State recomposes the parts that
 * read it.
 */
@Composable
internal fun PinContentLayout(component: PinViewModel, state: State<PinViewModel.State>, paddingValues: PaddingValues) {
    // The outer paddingValues are applied once here, so the scrolling column sits inside them.
    Box(
        Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        // verticalScroll keeps the content reachable when the screen is shorter than the title,
        // indicator and keyboard together.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The pinTitleTag test tag lets UI tests find the title.
            Text(
                text = state.value.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("pinTitleTag")
                    .padding(vertical = 24.dp),
                style = InitiumTheme.typography.h4,
                textAlign = TextAlign.Center
            )
            // This spacer and the one below both have weight 1f, so any spare height the column
            // hands out is split equally around the indicator.
            Spacer(modifier = Modifier.weight(1f))
            // The error and the indicator state go in together, so PinStateContent decides how to
            // show them.
            PinStateContent(error = state.value.error, pinIndicatorState = state.value.pinIndicatorState)
            Spacer(modifier = Modifier.weight(1f))
            // component::onAction is passed as onEvent, so every keyboard event is sent straight
            // to the view model.
            BottomPinContent(
                pinKeyboardState = state.value.pinKeyboardState,
                forgotButtonText = state.value.forgotButtonText,
                onEvent = component::onAction
            )
        }
    }
}
