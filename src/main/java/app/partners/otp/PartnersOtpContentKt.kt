/*
 * Draws the partner OTP screen in Compose. PartnersOtpContent collects the store's state and does
 * one of two things: when finish is set it passes resultCode to the dispatcher, and otherwise it
 * renders a header, message text, six-box PIN input, error hint and resend timer, with a spinner
 * on top while loading. User actions go back to the presenter through method references. The
 * resend countdown restarts in OtpTimer while otpRequested is set and otpRequestHandled is false,
 * and onRequestHandled is called right after each restart.
 */
@file:JvmName("PartnersOtpContentKt")

package app.partners.otp

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.component.PinInput
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import app.designsystem.theme.Theme
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.TimerComponent
import my.beeline.hub.ui.beeline_pay_services.categories.otp.timer.Timer
import designsystem.icon.Icon
import ui.divider.Divider

/**
 * Shows a back arrow and the title in one row. The arrow has no content description, and because
 * clickable comes after size, its tap area is the same 24dp square.
 */
@Composable
fun Header(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(my.beeline.hub.R.drawable.ic_arrow_back),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onBack)
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = title,
            color = Theme.colors.label.primary,
            style = Theme.typography.title
        )
    }
}

/**
 * Stacks the screen from top to bottom. enabled only gates PIN edits, and a non-null hint animates
 * its text in between the PIN field and the timer.
 */
@Composable
fun OtpContentBody(
    state: OtpComponent.State,
    enabled: Boolean,
    timer: TimerComponent,
    onResend: () -> Unit,
    onRequestHandled: () -> Unit,
    onCancel: () -> Unit,
    onChange: (String) -> Unit,
    hint: String?
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            modifier = Modifier.fillMaxWidth(),
            title = state.title,
            onBack = onCancel
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        Text(
            text = state.text,
            modifier = Modifier.padding(16.dp),
            color = Theme.colors.label.paragraph,
            style = Theme.typography.body
        )
        Spacer(modifier = Modifier.size(50.dp))
        OtpInput(
            code = state.otp,
            enabled = enabled,
            onChange = onChange
        )
        Spacer(modifier = Modifier.size(12.dp))
        AnimatedVisibility(
            visible = hint != null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            OtpTextContent(hint).run { Content() }
        }

        OtpTimer(
            timer = timer,
            state = state,
            onResend = onResend,
            onRequestHandled = onRequestHandled,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
    }
}

/**
 * symbolCount defaults to 6 boxes. While enabled is false, edits from PinInput are not forwarded,
 * so code does not change.
 */
@Composable
fun OtpInput(code: String, enabled: Boolean, onChange: (String) -> Unit, symbolCount: Int = 6) {
    Column(
        modifier = Modifier.wrapContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PinInput(
            count = symbolCount,
            value = code,
            mask = "",
            onValueChanged = { if (enabled) onChange(it) }
        )
    }
}

@Composable
fun OtpTimer(
    timer: TimerComponent,
    state: OtpComponent.State,
    onResend: () -> Unit,
    onRequestHandled: () -> Unit,
    modifier: Modifier
) {
    // collectAsState makes this composable recompose on each new timer state.
    val timerState by timer.state.collectAsState()

    // Start the countdown once for each new OTP request.
    if (state.otpRequested != null && !state.otpRequestHandled) {
        // Countdown length for the resend timer, in seconds as TimerComponent.onRetry takes it.
        timer.onRetry(60)
        // The restart runs during composition, not in an effect. It therefore repeats on every
        // recomposition that still sees otpRequested non-null and otpRequestHandled false.
        onRequestHandled()
    }

    // Until the first OTP request exists, no timer is shown. The timer's retry action is wired to
    // onResend.
    if (state.otpRequested != null) {
        Timer(
            state = timerState,
            onRetry = onResend,
            retryText = state.retryText,
            modifier = modifier
        )
    }
}

@Composable
fun PartnersOtpContent(component: OtpPresenter, modifier: Modifier = Modifier) {
    val state by component.otpStore.state.collectAsState()

    // The dispatcher call also runs during composition, so every composition that sees finish true
    // calls it again and draws nothing else.
    if (state.finish) {
        component.dispatcher(state.resultCode)
        return
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Input is disabled while isLoading is true, and errorMessage is used as the hint.
        // onRequestHandled is wired to the presenter's onResendClicked.
        OtpContentBody(
            state = state,
            enabled = !state.isLoading,
            timer = component.timerComponent,
            onResend = component::requestOtp,
            onRequestHandled = component::onResendClicked,
            onCancel = component::goBack,
            onChange = component::onOtpChanged,
            hint = state.errorMessage
        )
        // Progress is drawn after the body inside the Box, so it sits on top of the body, centred
        // over the full screen.
        if (state.isLoading) Progress()
    }
}

@Composable
fun Progress() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
