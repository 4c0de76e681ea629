@file:JvmName("PinContent")

package pin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pin.keyboard.PinIndicatorState
import app.pin.keyboard.PinKeyboardState
import my.beeline.hub.ui.auth.pin.ui.HorizontalShake
import my.beeline.hub.ui.auth.pin.ui.PinIndicator
import my.beeline.hub.ui.auth.pin.ui.PinKeyboard
import my.beeline.hub.ui.auth.pin.ui.PinKeyboardEvent
import my.beeline.hub.ui.auth.pin.ui.PinIndicatorState as PinDotsState
import my.beeline.hub.ui.auth.pin.ui.PinKeyboardState as PinKeysState

/**
 * The PIN dots with the error line under them: the dots shake while an error is shown. They are
 * drawn by the app's PIN indicator, whose state carries the same length and filled count.
 */
@Composable
fun PinStateContent(error: String?, pinIndicatorState: PinIndicatorState) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            HorizontalShake(shake = error != null) {
                PinIndicator(state = PinDotsState(pinIndicatorState.length, pinIndicatorState.filled))
            }
        }
        // The text stays composed during the exit animation, when error is already null.
        AnimatedVisibility(visible = error != null) {
            my.beeline.hub.ui.auth.pin.ErrorText(text = error)
        }
    }
}

/**
 * The text button under the PIN title that starts the forgotten-PIN flow; it is the app's PIN
 * screen button.
 */
@Composable
fun ForgotButton(text: String, onClick: () -> Unit) {
    my.beeline.hub.ui.auth.pin.ForgotButton(text, onClick)
}

/**
 * The forgot button (left out when there is no text) over the PIN keyboard; every key and the
 * forgot button are reported as the view model's actions.
 */
@Composable
internal fun BottomPinContent(
    pinKeyboardState: PinKeyboardState,
    forgotButtonText: String?,
    onEvent: (PinViewModel.PinAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        forgotButtonText?.let { text ->
            ForgotButton(text, onClick = { onEvent(PinViewModel.PinAction.ForgotClick) })
        }
        Box(contentAlignment = Alignment.Center) {
            PinKeyboard(
                state = PinKeysState(pinKeyboardState.isShowBiometry),
                onEvent = { event ->
                    when (event) {
                        is PinKeyboardEvent.DigitClick -> onEvent(PinViewModel.PinAction.DigitClick(event.digit))
                        is PinKeyboardEvent.BackspaceClick -> onEvent(PinViewModel.PinAction.BackspaceClick)
                        is PinKeyboardEvent.BiometryClick -> onEvent(PinViewModel.PinAction.BiometryClick)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
