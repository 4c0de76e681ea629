/*
 * Builds a centered column with a PIN entry field, an animated hint below it and an optional text
 * button. The typed text lives in valueState. The hint shows while visibleState is true, which
 * starts true for a non-empty hint and turns false on the first edit through
 * OtpInputChangeHandler.
 */
package ui.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.component.PinInput
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton

@Composable
fun OtpPinInput(
        onInput: (String) -> Unit,
        onButtonClick: () -> Unit,
        buttonText: String?,
        buttonEnabled: Boolean,
        pinLength: Int = 6,
        hint: String?
) {
    // Keyed on hint, so a new hint creates fresh state and shows again even after typing hid the
    // previous one.
    val visibleState = remember(hint) { mutableStateOf(!hint.isNullOrEmpty()) }
    val valueState = remember { mutableStateOf("") }

    // Rebuilt when the visibility state instance or the callback changes, so the handler never
    // writes to a stale state after the hint changes.
    val handler = remember(visibleState, onInput) {
        OtpInputChangeHandler(onInput, valueState, visibleState)
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement= Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PinInput(
            count = pinLength,
            value = valueState.value,
            "",
            onValueChanged = handler
        )

        // The hint is laid out only while visibleState is true, and it animates in and out when
        // that value flips.
        AnimatedVisibility(visible = visibleState.value) { with(OtpHintContent(hint)) { invoke() } }

        // The button and its spacer appear only for a non-null, non-empty label. buttonEnabled
        // only controls whether it can be clicked.
        if (!buttonText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.padding(16.dp))

            InitiumTextButton(
                    onClick = onButtonClick,
                    enabled = buttonEnabled,
                    content = { with(OtpSlotContent(buttonText)) { invoke() } }
            )
        }
    }
}
