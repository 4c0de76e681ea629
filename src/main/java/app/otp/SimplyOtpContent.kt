/*
 * Draws the OTP entry screen from the component's store state: a header with a close icon, a
 * description, a four-cell PIN input, an animated error line and a retry timer, with a spinner
 * over them while loading. State flows down from the store as one snapshot per emission, and user
 * actions go back up through component methods passed in as lambdas. Once the state reports
 * confirmation, nothing is drawn and the confirm callback runs instead.
 */
package app.otp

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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.component.PinInput
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.Timer
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent
import designsystem.icon.Icon
import my.beeline.hub.R
import theme.AppTheme
import ui.divider.Divider

@Composable
internal fun SimplyOtpContent(
    component: OtpComponentImpl,
    modifier: Modifier = Modifier,
) {
    // The store's state flow is collected so Compose recomposes on every emission;
    // this value drives all branches below.
    val state = component.store.state.collectAsState().value
    when {
        // Once confirmed, the callback runs once from an effect and no UI is drawn; recompositions
        // while confirmed stays true do not run it again.
        state.confirmed -> LaunchedEffect(Unit) { component.confirmCallback() }
        else -> {
            Box(modifier = modifier.fillMaxSize()) {
                // Input is turned off while loading. The timer passed down is the component's
                // navigator, the timer's retry action calls onCancel, and reporting a handled OTP
                // request calls onResend.
                OtpContentBody(
                    state = state,
                    inputEnabled = !state.isLoading,
                    timer = component.navigator,
                    onRequestOtp = component::onCancel,
                    onOtpRequestHandled = component::onResend,
                    onBack = component::onClose,
                    onCodeEntered = component::onCodeEntered,
                    error = state.errorMessage,
                )
                // It is drawn after the body in the same Box, so the spinner sits on top of the
                // content, which stays visible.
                if (state.isLoading) Progress()
            }
        }
    }
}

@Composable
private fun OtpContentBody(
    state: OtpComponent.OtpState,
    inputEnabled: Boolean,
    timer: TimerComponent,
    onRequestOtp: () -> Unit,
    onOtpRequestHandled: () -> Unit,
    onBack: () -> Unit,
    onCodeEntered: (String) -> Unit,
    error: String?,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            modifier = Modifier.fillMaxWidth(),
            text = state.title,
            onClose = onBack,
        )
        Divider(
            modifier = Modifier.fillMaxWidth().height(1.dp),
            color = AppTheme.colors.border.disabled,
        )
        Text(
            modifier = Modifier.padding(16.dp),
            text = state.text,
            color = AppTheme.colors.label.paragraph,
            style = AppTheme.typography.body,
        )
        Spacer(Modifier.size(50.dp))
        OtpInput(inputEnabled, onCodeEntered)
        Spacer(Modifier.size(12.dp))
        // Shown only while an error message exists. During the exit animation the error is already
        // null, so an empty string is drawn as it fades out.
        AnimatedVisibility(
            visible = error != null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) { Text(error ?: "") }
        OtpTimer(timer, state, onRequestOtp, onOtpRequestHandled, Modifier.align(Alignment.CenterHorizontally))
    }
}

@Composable
private fun Header(
    modifier: Modifier,
    text: String,
    onClose: () -> Unit,
) {
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Tapping the 24 dp icon calls the close handler passed in from the body, which is the
        // component's onClose.
        Icon(
            painter = painterResource(R.drawable.ic_sim_close_darker),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onClose),
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = text,
            color = AppTheme.colors.label.primary,
            style = AppTheme.typography.headline
        )
    }
}

@Composable
private fun OtpTimer(
    timer: TimerComponent,
    state: OtpComponent.OtpState,
    onRequestOtp: () -> Unit,
    onOtpRequestHandled: () -> Unit,
    modifier: Modifier,
) {
    val timerState = timer.state.collectAsState().value
    val otpRequest = state.otpRequested
    // This runs during composition, not inside an effect, so every recomposition that sees an
    // unhandled request restarts the timer. The state must set otpRequestHandled for the restart
    // to happen once. For example, a request arrives with handled false, so onRetry gets its
    // lifeTime and onOtpRequestHandled runs; the next state, with handled true, skips this block.
    if (otpRequest != null && !state.otpRequestHandled) {
        timer.onRetry(otpRequest.lifeTime)
        onOtpRequestHandled()
    }
    // The timer appears only once the state holds an OTP request; before that, this composable
    // draws nothing.
    otpRequest?.let {
        Timer(
            state = timerState,
            onRetry = onRequestOtp,
            retryText = state.retryText,
            modifier = modifier,
        )
    }
}

@Composable
private fun OtpInput(enabled: Boolean, onCodeEntered: (String) -> Unit) {
    Column(modifier = Modifier.wrapContentSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The typed code lives only in this remembered state and is not read back from the store.
        // It survives recomposition but resets if the input leaves composition.
        val otpValueState: MutableState<String> = remember { mutableStateOf("") }
        // Input is only taken over while enabled.
        val onValueChange: (String) -> Unit = remember(enabled, onCodeEntered) {
            { value: String ->
                if (enabled) {
                    // Every accepted change is forwarded, partial codes included, so onCodeEntered
                    // sees each keystroke. While input is disabled, the field keeps its last
                    // value.
                    otpValueState.value = value
                    onCodeEntered(value)
                }
            }
        }
        // Four input cells show the remembered text, so changes refused while disabled never
        // appear.
        PinInput(
            count = 4,
            value = otpValueState.value,
            mask = "",
            onValueChanged = onValueChange,
        )
    }
}

@Composable
private fun Progress() {
    // The Box fills its parent, so the spinner is centred over the whole area of the outer Box.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
