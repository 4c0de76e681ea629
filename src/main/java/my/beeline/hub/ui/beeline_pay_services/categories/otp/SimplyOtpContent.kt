/*
 * Renders a one-time-code confirmation screen driven by a SimplyOtpComponent, whose state is
 * collected as lifecycle-aware Compose state. Once the code is confirmed, the screen hands control
 * back through finish(). Until then it shows a header with a back arrow, explanatory text, a PIN
 * field, an animated error line and a resend timer, with a spinner laid over everything while
 * loading. User actions go back to the component as callbacks for input, back and resend. The
 * first time a requested code appears, the timer is restarted from its lifeTime and the component
 * is told the request was handled, so later recompositions do not restart it.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import my.beeline.hub.design.component.PinInput
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.Timer

@Composable
fun SimplyOtpContent(component: SimplyOtpComponent, modifier: Modifier = Modifier) {
    // The flow is collected only while the lifecycle is at least STARTED, so the screen recomposes
    // from the latest emitted State.
    val state by component.state.collectAsStateWithLifecycle()
    // Calls finish() once from an effect; recompositions while confirmed stays true do not run
    // it again.
    if (state.confirmed) {
        LaunchedEffect(Unit) { component.finish() }
    } else {
        // The Box stacks its children, so Progress, drawn after the body, sits on top of it; the
        // body is also disabled by the same isLoading flag.
        Box(modifier = modifier.fillMaxSize()) {
            OtpContentBody(
                state = state,
                enabled = state.isLoading.not(),
                timer = component.timer,
                onRequestOtp = { component.requestOtp() },
                onOtpRequestHandle = { component.onOtpRequestHandle() },
                onBackPressed = { component.onBackPressed() },
                onInput = { component.onInput(it) },
                errorMessage = state.errorMessage,
            )
            if (state.isLoading) {
                Progress()
            }
        }
    }
}

@Composable
fun Header(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click target is the 24dp icon only, and with a null contentDescription it has no
        // accessibility label.
        Icon(
            painter = painterResource(id = my.beeline.hub.designsystem.R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable { onBackClick() }
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            color = InitiumTheme.colors.textColors.primary,
            text = title,
            style = InitiumTheme.typography.h4,
        )
    }
}

@Composable
private fun OtpContentBody(
    state: SimplyOtpComponent.State,
    enabled: Boolean,
    timer: TimerComponent,
    onRequestOtp: () -> Unit,
    onOtpRequestHandle: () -> Unit,
    onBackPressed: () -> Unit,
    onInput: (String) -> Unit,
    errorMessage: String? = null,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        Header(
            title = state.title,
            onBackClick = onBackPressed,
            modifier = Modifier
                .fillMaxWidth()
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = InitiumTheme.colors.borderColors.disabled
        )
        Text(
            text = state.text,
            modifier = Modifier.padding(16.dp),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.subtitle1,
        )
        Spacer(modifier = Modifier.height(50.dp))
        OtpInput(
            enabled = enabled,
            onInput = onInput,
        )
        Spacer(modifier = Modifier.height(12.dp))
        AnimatedVisibility(
            visible = errorMessage != null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            // The empty-string fallback keeps the Text composable while the block animates out
            // after errorMessage turns null, so the message clears as it fades.
            Text(
                text = errorMessage ?: "",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = InitiumTheme.colors.textColors.negative,
                style = InitiumTheme.typography.subtitle1,
                textAlign = TextAlign.Center,
            )
        }
        OtpTimer(
            timer = timer,
            state = state,
            onRequestOtp = onRequestOtp,
            onOtpRequestHandle = onOtpRequestHandle,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

@Composable
private fun OtpInput(
    enabled: Boolean,
    onInput: (String) -> Unit,
    length: Int = 4
) {
    // The default length of 4 is used because OtpContentBody never passes a length, so PinInput
    // always shows four cells here.
    Column(
        modifier = Modifier.wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The entered digits live only in this remembered local state, not in the component's
        // State; nothing here clears them, and remember does not keep them across configuration
        // changes.
        var text by remember { mutableStateOf("") }
        PinInput(
            modifier = Modifier,
            length = length,
            value = text,
            onValueChanged = { string ->
                // Input is accepted only while the field is enabled
                if (enabled) {
                    // Local text is updated before forwarding, so the field shows exactly what was
                    // sent to onInput; while disabled, the field keeps its previous value.
                    text = string
                    onInput(string)
                }
            },
        )
    }
}

@Composable
private fun OtpTimer(
    timer: TimerComponent,
    state: SimplyOtpComponent.State,
    onRequestOtp: () -> Unit,
    onOtpRequestHandle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val otpRequested = state.otpRequested
    // The timer state is collected unconditionally, so the subscription exists even before any
    // code has been requested.
    val value by timer.state.collectAsStateWithLifecycle()
    // This runs directly during composition. onOtpRequestHandle must make otpRequestHandled true,
    // or every recomposition restarts the timer. For example, a new otpRequested with handled
    // false calls onRetry(lifeTime) once; the next State, with handled true, only draws the Timer.
    if (otpRequested != null && state.otpRequestHandled.not()) {
        timer.onRetry(otpRequested.lifeTime)
        onOtpRequestHandle()
    }
    if (otpRequested != null) {
        // The timer appears only after a code has been requested. Its retry action routes to
        // requestOtp(), whose new otpRequested then restarts the countdown through the block
        // above.
        Timer(state = value, onRetry = { onRequestOtp() }, retryText = state.retryText, modifier = modifier)
    }
}

@Composable
private fun Progress() {
    // The Box fills the whole screen so the indicator is centred over the body rather than over
    // the header alone.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = InitiumTheme.colors.primaryAccentColor)
    }
}
