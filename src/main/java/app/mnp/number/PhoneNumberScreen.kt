/*
 * Draws the phone-number screen from the component's state flow: a masked phone input, description
 * and status texts in a scrolling area, a continue button pinned below it, and an error alert over
 * everything when the state's error flag is set. A collector started once turns a true value from
 * the component's effects into onSuccessContinuation. User input goes straight back to the
 * component through onNumberChanged, onSendSmsPressed, onBackClick and onCloseErrorClick.
 */
package app.mnp.number

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose3.InitiumTextAlert
import kotlinx.coroutines.flow.collectLatest
import text.mask.MaskRule
import my.beeline.hub.designsystem.foundation.InitiumTypography
import scaffold.Scaffold

/**
 * A single rule whose # slots are paired with a predicate that accepts only digits; the input's
 * placeholder mirrors the same pattern.
 */
internal val phoneMasks = listOf(
    MaskRule("+7 (###) ### ## ##") { it.isDigit() },
)

/**
 * The first button shows firstActionText, empty by default; the second gets no text here and does
 * nothing unless onSecondAction is passed.
 */
@Composable
internal fun ErrorComponent(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    firstActionText: String = "",
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit = {},
) {
    InitiumTextAlert(
        buttons = {
            InitiumPrimaryButton(
                text = firstActionText,
                onClick = onFirstAction,
            )
            InitiumSecondaryButton(
                onClick = onSecondAction,
            )
        },
        modifier = modifier,
        title = title,
        text = message,
    )
}

@Composable
internal fun PhoneNumberScreen(
    component: PhoneNumberComponent,
    modifier: Modifier,
) {
    val state by component.state.collectAsState()

    // Keyed on Unit, so the collector starts once when the screen enters composition and survives
    // recomposition; collectLatest cancels a still-running handler when a newer value arrives, and
    // false values are ignored.
    LaunchedEffect(Unit) {
        component.effects.collectLatest { success ->
            when {
                success -> component.onSuccessContinuation()
            }
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        navigationBar = {
            InitiumNavigationBar(
                title = component.toolbarTitle,
                onBackClick = component::onBackClick,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                // weight(1f) gives this scrolling column all the height the button below leaves
                // free, which keeps the button at the bottom however long the texts get.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 32.dp)
                        .verticalScroll(rememberScrollState()),
                ) {
                    Spacer(modifier = Modifier.height(16.dp))

                    // Disabled while a request is loading, so the number stays fixed while the
                    // send step runs.
                    InitiumInputField(
                        modifier = Modifier
                            .fillMaxWidth(),
                        text = state.number,
                        onValueChange = component::onNumberChanged,
                        placeholder = {
                            Text(text = "+7 (___) ___ __ __")
                        },
                        masks = phoneMasks,
                        isEnabled = !state.isLoading,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        maxLines = 1,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        text = state.description,
                        style = InitiumTypography.body,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = state.statusText,
                        style = InitiumTypography.caption,
                    )
                }

                InitiumPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(bottom = 16.dp),
                    text = "Продолжить",
                    onClick = { component.onSendSmsPressed() },
                    loading = state.isLoading,
                    enabled = state.isButtonEnabled,
                )
            }

            // Drawn after the column inside the same Box, so the alert sits on top of the form;
            // closing it is left to onCloseErrorClick.
            if (state.error) {
                ErrorComponent(
                    title = "Ошибка",
                    message = state.errorMessage,
                    firstActionText = "Закрыть",
                    onFirstAction = component::onCloseErrorClick,
                )
            }
        }
    }
}
