/*
 * Shows a PIN entry field, an animated error message driven by errorText, and an optional text
 * button below them. Each edit goes to onInput and hides the error locally. The error shows again
 * only when a new non-empty errorText arrives.
 */
package my.beeline.hub.features.ls_router.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.design.component.PinInput
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun OtpPinInput(
    onInput: (String) -> Unit,
    onButtonClick: () -> Unit,
    buttonText: String?,
    buttonEnabled: Boolean = true,
    pinLength: Int = 6,
    errorText: String? = null,
) {
    // Keyed on errorText, so a different non-empty value turns the error back on, while passing
    // the same string again keeps it hidden after typing.
    var isError by remember(errorText) { mutableStateOf(!errorText.isNullOrEmpty()) }
    // Not keyed, so the typed text survives errorText changes, and the caller cannot reset it from
    // outside.
    var text by remember {
        mutableStateOf("")
    }
    Column(
        modifier = Modifier.wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Typing clears the error message shown below the input
        val onValueChanged: (String) -> Unit = {
            text = it
            isError = false
            onInput(it)
        }
        PinInput(
            Modifier,
            length = pinLength,
            value = text,
            false,
            "",
            onValueChanged = onValueChanged
        )
        AnimatedVisibility(visible = isError) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(8.dp))
                // The empty-string fallback covers the exit animation, when errorText may already
                // be null while the content is still drawn.
                Text(
                    text = errorText ?: "",
                    color = InitiumTheme.colors.textColors.negative
                )
            }
        }
        // A null or empty buttonText leaves out both the spacer and the button, and the check
        // smart-casts buttonText to non-null for Text.
        if (!buttonText.isNullOrEmpty()) {
            Spacer(modifier = Modifier.padding(16.dp))
            TextButton(
                onClick = onButtonClick,
                enabled = buttonEnabled
            ) {
                Text(
                    text = buttonText,
                    color = InitiumTheme.colors.textColors.informative
                )
            }
        }
    }
}
