/*
 * Compose UI for the OTP step. OtpScreen lays out a scaffold whose top bar and content read the
 * component's UI state, and it starts collecting the component's priceplan flow when first
 * composed. OtpTimerBlock shows a 60-second countdown that turns into a tappable resend text. The
 * block keeps its own remembered state. A tap while the countdown runs does nothing, and a tap
 * after it ends restarts the countdown and calls onClick.
 */
package app.feature.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import scaffold.InitiumScaffold
import kotlinx.coroutines.delay
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun OtpScreen(component: OtpComponentImpl, modifier: Modifier) {
    // collectAsState's holder is the MutableState produceState remembers; OtpTopBar (and its
    // OtpToolbarTitle) read the title from it.
    @Suppress("UNCHECKED_CAST")
    val stateHolder = component.uiState.collectAsState() as MutableState<OtpComponent.State>
    val state by stateHolder

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        component.collectPriceplanForChangePlanFlow()
    }

    InitiumScaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            OtpTopBar(stateHolder, component).invoke(currentComposer, 0)
        },
        content = {
            PhoneNumberSmsStatus(state,component)
        },
    )
}

@Composable
fun OtpTimerBlock(label: String, otpText: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val showTimer = remember { mutableStateOf(true) }
    val currentSeconds = remember { mutableIntStateOf(60) }

    // Counts the seconds down while the timer is shown, then hides it
    LaunchedEffect(showTimer.value) {
        if (showTimer.value) {
            // Reset on each restart, since the previous run left the counter at 0.
            currentSeconds.intValue = 60
            while (currentSeconds.intValue > 0) {
                delay(1000)
                currentSeconds.intValue -= 1
            }
            // Changing the key relaunches the effect, which then idles until a tap sets the flag
            // back to true.
            showTimer.value = false
        }
    }

    val annotatedString = buildAnnotatedString {
        // A non-empty label replaces both the countdown and the resend text.
        if (label.isNotEmpty()){
            withStyle(SpanStyle(color = InitiumTheme.colors.decorative.yellow.surface, fontSize = 16.sp)) {
                append(label)
            }
        }
        else {
            if (showTimer.value) {
                withStyle(SpanStyle(color = InitiumTheme.colors.textColors.paragraph, fontSize = 16.sp)) {
                    currentSeconds.intValue.let {
                        // Shows minutes and zero-padded seconds; for example, 60 gives 1:00 and 9
                        // gives 0:09.
                        append(
                            "${it / 60}:${
                                (it % 60).toString().padStart(2, '0')
                            }"
                        )
                    }
                }
            } else
                withStyle(SpanStyle(color = InitiumTheme.colors.decorative.yellow.fill, fontSize = 16.sp)) {
                    append(otpText)
                }
        }
    }

    Text(
        text = annotatedString,
        color = InitiumTheme.colors.textColors.primary,
        textAlign = TextAlign.Center,
        style = InitiumTheme.typography.caption,
        modifier = modifier.fillMaxWidth().clickable {
            // Ignored while counting, so resending is possible only after the countdown has ended.
            if (!showTimer.value) {
                showTimer.value = true
                onClick()
            }
        }
    )
}
