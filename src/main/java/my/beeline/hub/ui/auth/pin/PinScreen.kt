/*
 * Renders a PIN entry screen from a component's state flow and sends each user action back as a
 * PinComponent.Event through component.onEvent. The layout stacks a top app bar, a centered title
 * with the PIN indicator and error text, and a section holding the forgot button and the keyboard.
 * While loading, an overlay covers the whole screen. A biometric prompt effect exists only while
 * the state holds a prompt state, and it reports show, success and cancel back as events. A
 * non-null error both shakes the indicator and fades in the error text.
 */
package my.beeline.hub.ui.auth.pin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.auth.pin.di.PinComponent
import my.beeline.hub.ui.auth.pin.ui.BiometricPromptEffect
import my.beeline.hub.ui.auth.pin.ui.HorizontalShake
import my.beeline.hub.ui.auth.pin.ui.LoadingOverlay
import my.beeline.hub.ui.auth.pin.ui.PinIndicator
import my.beeline.hub.ui.auth.pin.ui.PinIndicatorState
import my.beeline.hub.ui.auth.pin.ui.PinKeyboard
import my.beeline.hub.ui.auth.pin.ui.PinKeyboardEvent
import my.beeline.hub.ui.auth.pin.ui.PinKeyboardState

@Composable
fun PinScreen(
    component: PinComponent,
    modifier: Modifier = Modifier,
) {
    // Each new state emitted by the component recomposes the screen, and collection pauses while
    // the lifecycle is below STARTED.
    val state by component.state.collectAsStateWithLifecycle()

    // The effect is composed only while biometricPromptState is non-null, so clearing that field
    // in the component removes the prompt effect from composition.
    state.biometricPromptState?.let {
        BiometricPromptEffect(
            state = it,
            onBeforeShow = { component.onEvent(PinComponent.Event.BiometryShow) },
            onSuccess = { component.onEvent(PinComponent.Event.BiometrySuccess) },
            onCancel = { component.onEvent(PinComponent.Event.BiometryCancel) },
        )
    }

    // The Box lets the loading overlay, declared after the Column, draw on top of the whole
    // content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(InitiumTheme.colors.backgroundColors.primary),
    ) {
        // Vertical scrolling keeps the keyboard reachable when the content is taller than the
        // screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            InitiumTopAppBar(title = { Text(text = state.toolbarTitle) })
            Spacer(modifier = Modifier.weight(1f))
            TopPinContent(
                title = state.title,
                error = state.error,
                pinIndicatorState = state.pinIndicatorState,
            )
            Spacer(modifier = Modifier.weight(1f))
            // Passing component::onEvent directly means BottomPinContent only maps UI events and
            // keeps no state of its own.
            BottomPinContent(
                state.pinKeyboardState,
                state.forgotButtonText,
                component::onEvent
            )
        }

        if (state.isLoading) {
            LoadingOverlay(
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
fun BottomPinContent(
    state: PinKeyboardState,
    forgotButtonText: String?,
    onEvent: (PinComponent.Event) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 16.dp,
                bottom = 48.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // A null text hides the forgot button entirely, so the component decides when it is
        // offered.
        forgotButtonText?.let { text ->
            ForgotButton(text, onClick = { onEvent(PinComponent.Event.ForgotClick) })
        }
        Box(contentAlignment = Alignment.Center) {
            // Each keyboard event maps to exactly one component event, and DigitClick carries its
            // digit across unchanged.
            PinKeyboard(
                state = state,
                onEvent = { event ->
                    when (event) {
                        is PinKeyboardEvent.DigitClick -> onEvent(PinComponent.Event.DigitClick(digit = event.digit))
                        is PinKeyboardEvent.BackspaceClick -> onEvent(PinComponent.Event.BackspaceClick)
                        is PinKeyboardEvent.BiometryClick -> onEvent(PinComponent.Event.BiometryClick)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

}

@Composable
fun ForgotButton(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        InitiumTextButton(
            onClick = onClick,
        ) {
            Text(text = text)
        }
    }
}

@Composable
fun TopPinContent(
    title: String,
    error: String?,
    pinIndicatorState: PinIndicatorState,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.h4,
        )

        Spacer(modifier = Modifier.height(32.dp))

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The shake is keyed on whether an error is present, so it fires when the error
            // appears rather than on every recomposition with the same error.
            HorizontalShake(shake = error != null) {
                PinIndicator(state = pinIndicatorState)
            }
        }

        // During the exit animation ErrorText can still be composed after error has become null,
        // which is why it accepts a nullable text.
        AnimatedVisibility(visible = error != null) {
            ErrorText(text = error)
        }
    }
}

@Composable
internal fun ErrorText(text: String?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // orEmpty shows blank text instead of failing while the error text fades out with a null
        // value.
        Text(
            text = text.orEmpty(),
            color = InitiumTheme.colors.textColors.negative,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.body1,
        )
    }
}

@Composable
private fun PinScreenPreview() {
    InitiumTheme {
    }
}
