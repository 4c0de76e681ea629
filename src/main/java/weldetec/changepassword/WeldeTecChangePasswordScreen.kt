/*
 * Renders a password-change flow in Compose from the presenter's state flow. Screen collects that
 * state and puts a step-specific top bar and body into a scaffold, and
 * WeldeTecChangePasswordContent picks the body from the step's type: OTP entry with a resend
 * countdown, new-password entry with rule chips and a confirmation field, or a success view. Input
 * is not kept here but passed back through presenter calls (changeOtpCode, updatePasswords,
 * validateAndSubmit, resendOtp, goBack), whose new state then recomposes these views. Only view
 * concerns stay in remembered local state: password visibility, whether the mismatch error is
 * revealed, and the countdown value. ErrorScreen is a separate full-screen message view.
 */
package weldetec.changepassword

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.icon.Icon
import app.designsystem.illustrations.Error520Illustration
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import weldetec.changepassword.ChangePasswordPresenter.WeldeTecChangePasswordState as ChangePasswordState
import weldetec.changepassword.ChangePasswordPresenter.WeldeTecChangePasswordState.ChangePasswordStep
import weldetec.changepassword.WeldeTecPasswordValidation.ValidationState
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withTimeoutOrNull
import scaffold.InitiumScaffold
import status.Status
import status.StatusColorSet
import status.Style
import java.util.Locale
import java.util.concurrent.TimeUnit
import theme.AppTheme

@Composable
public fun WeldeTecChangePasswordContent(
    state: ChangePasswordState,
    presenter: ChangePasswordPresenter,
    modifier: Modifier
) {
    // Each of the three step types maps to one body composable. The Success branch does not pass
    // the modifier on, so SuccessStep uses its default Modifier.
    when (state.step) {
        is ChangePasswordStep.SendOtp -> SendOtpStep(presenter, modifier)
        is ChangePasswordStep.EnterNewPassword -> EnterNewPasswordStep(presenter, modifier)
        is ChangePasswordStep.Success -> SuccessStep(presenter)
    }
}

@Composable
public fun Screen(
    component: ChangePasswordPresenter,
    modifier: Modifier
) {
    // The outer modifier goes to the scaffold only; the content gets a fresh Modifier, so padding
    // or sizing set by callers does not reach the step bodies.
    val screenState by component.state.collectAsState()

    InitiumScaffold(
        modifier = modifier,
        topBar = { TopBar(component) },
        content = { WeldeTecChangePasswordContent(screenState, component, Modifier) }
    )
}

@Composable
private fun TopBar(component: ChangePasswordPresenter) {
    // This collects the same state flow again, so the bar switches together with the body whenever
    // the step changes.
    val state by component.state.collectAsState()

    when (state.step) {
        is ChangePasswordStep.SendOtp -> {
            // The OTP step shows a close icon and the password step a back arrow, but both call
            // the same goBack. The Success step has no top bar, so its own button is the only way
            // out.
            InitiumTopAppBar(
                title = {
                    Text(text = state.localization.sendOtpTopAppBarTitle)
                },
                navigationIcon = {
                    InitiumIconButton(
                        onClick = component::goBack,
                    ) { Icon(imageVector = Icons.Filled.Close, contentDescription = null) }
                }
            )
        }

        is ChangePasswordStep.EnterNewPassword -> {
            InitiumTopAppBar(
                title = {
                    Text(text = state.localization.enterNewPasswordTopAppBarTitle)
                },
                navigationIcon = {
                    InitiumIconButton(
                        onClick = component::goBack,
                    ) { Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left_line), contentDescription = null) }
                }
            )
        }

        is ChangePasswordStep.Success -> {}
    }
}


@Composable
private fun SendOtpStep(
    component: ChangePasswordPresenter,
    modifier: Modifier
) {
    val state by component.state.collectAsState()
    // The cast relies on this composable being reached only from the SendOtp branch of
    // WeldeTecChangePasswordContent.
    val step = state.step as ChangePasswordStep.SendOtp

    Column(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.localization.headerTitle,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
            modifier = Modifier.padding(bottom = 106.dp)
        )
        Input(step = step, onCodeChanged = component::changeOtpCode)
        // The countdown length comes from the step. Because the timer effect is keyed on this
        // value, a new timerTotalMs from the presenter restarts the countdown.
        OtpTimer(
            timeMs = step.timerTotalMs,
            text = state.localization.resendOtpText,
            onResend = component::resendOtp
        )
    }
}





@Composable
private fun EnterNewPasswordStep(
    component: ChangePasswordPresenter,
    modifier: Modifier
) {
    val state by component.state.collectAsState()
    val step = state.step as ChangePasswordStep.EnterNewPassword
    // This stays false until the first confirm tap, so the mismatch error is not shown while the
    // user is still typing. After that it stays true for as long as this composable remains in
    // composition.
    val revealError = remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PasswordInput(
            state = state,
            step = step,
            component = component
        )

        PasswordValidation(
            state = state
        )

        PasswordInputRepeat(
            state = state,
            step = step,
            component = component,
            isError = revealError.value
        )

        // The weighted spacer takes all leftover height and pushes the confirm button to the
        // bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        // The button only needs both fields to be non-empty. The password rules and the match
        // check are left to the presenter and the confirmation field's error.
        val isButtonEnabled = step.newPassword.isNotEmpty() && step.confirmNewPassword.isNotEmpty()

        InitiumStandardButton(
            text = state.localization.confirmChangeButton,
            onClick = {
                revealError.value = true
                component.validateAndSubmit()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = isButtonEnabled
        )
    }
}

@Composable
private fun PasswordValidation(
    state: ChangePasswordState,
    modifier: Modifier = Modifier
) {
    // The five rule results are laid out two per row, with the length rule alone on the last line.
    // Every chip reads its state and label from the presenter's state.
    val validation = state.passwordValidation
    val localization = state.localization

    Column(
        modifier = modifier
            .padding(top = 9.dp, bottom = 24.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
        ) {
            PasswordValidationChip(
                state = validation.latin,
                text = localization.latinValidationLabel
            )
            Spacer(modifier = Modifier.width(4.dp))
            PasswordValidationChip(
                state = validation.oneUpperCase,
                text = localization.oneUpperCaseValidationLabel
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
        ) {
            PasswordValidationChip(
                state = validation.oneLowerCase,
                text = localization.oneLowerCaseValidationLabel
            )
            Spacer(modifier = Modifier.width(4.dp))
            PasswordValidationChip(
                state = validation.oneDigit,
                text = localization.oneDigitValidationLabel
            )
        }
        PasswordValidationChip(
            state = validation.length,
            text = localization.lengthValidationLabel
        )
    }
}

@Composable
private fun PasswordValidationChip(
    state: ValidationState,
    text: String
) {
    // EMPTY gets no icon, so a rule that has not been checked yet shows only its gray label.
    val icon = when (state) {
        ValidationState.VALID -> painterResource(R.drawable.ic_check_line)
        ValidationState.INVALID -> painterResource(R.drawable.ic_dismiss_circle_line)
        ValidationState.EMPTY -> null
    }

    // The colour follows the same three states: green for VALID, red for INVALID, gray for EMPTY.
    val priority = when (state) {
        ValidationState.VALID -> StatusColorSet.GreenColor
        ValidationState.INVALID -> StatusColorSet.RedColor
        ValidationState.EMPTY -> StatusColorSet.GrayColor
    }

    Status(
        color = priority,
        text = text,
        variant = Style.Soft,
        icon = icon
    )
}

@Composable
private fun Input(
    step: ChangePasswordStep.SendOtp,
    onCodeChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null code becomes an empty field. The field's cell count and error text come straight from
    // the step.
    OtpTextField(
        query = step.code ?: "",
        onValueToPin = onCodeChanged,
        pinCount = step.maxLength,
        hmError = step.otpErrorText,
        modifier = modifier
    )
}

@Composable
private fun OtpTimer(
    timeMs: Long,
    text: String,
    modifier: Modifier = Modifier,
    onResend: () -> Unit
) {
    // The displayed time starts at timeMs and is then updated only by the effect's ticks and by
    // the resend click. Because remember has no key, a later timeMs does not reset it directly.
    var timer by remember { mutableLongStateOf(timeMs) }
    var restartKey by remember { mutableIntStateOf(0) }

    // Minutes are whole minutes and seconds are the remainder within the minute. For example,
    // 65000 ms gives 1 and 5 and is shown as "01:05", while 59000 ms is shown as "00:59".
    val textToDisplay = String.format(
        Locale.ENGLISH,
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(timer),
        TimeUnit.MILLISECONDS.toSeconds(timer) % 60
    )

    // Incrementing restartKey throws away the old StartOtpTimer and composes a new one. Its
    // LaunchedEffect therefore starts again even though timeMs is unchanged.
    key(restartKey) {
        StartOtpTimer(
            timeMs = timeMs,
            onTick = { timer = it },
            onComplete = { timer = 0L }
        )
    }

    // Exactly zero switches the view from the countdown to the clickable resend text. onComplete
    // always sets 0 when the countdown ends, so this view is always reached.
    if (timer == 0L) {
        Text(
            text = text,
            style = InitiumTheme.typography.h4.copy(color = InitiumTheme.colors.textColors.informative),
            textAlign = TextAlign.Center,
            modifier = modifier
                .padding(top = 16.dp)
                .clickable {
                    // The timer is reset before the restart, so the full time (for example "01:00"
                    // for 60000 ms) appears at once instead of one second later. restartKey then
                    // restarts the countdown, and onResend asks the presenter to send a new code.
                    timer = timeMs
                    restartKey++
                    onResend()
                }
        )
    } else {
        Text(
            text = textToDisplay,
            style = InitiumTheme.typography.h4,
            textAlign = TextAlign.Center,
            modifier = modifier
                .padding(top = 16.dp)
        )
    }
}

@Composable
private fun StartOtpTimer(
    timeMs: Long,
    onTick: (Long) -> Unit,
    onComplete: () -> Unit,
    pulseMs: Long = TimeUnit.SECONDS.toMillis(1)
) {
    // The countdown restarts when timeMs differs from the value of the previous composition, or
    // when the caller's key composes it anew. Leaving composition cancels it.
    LaunchedEffect(timeMs) {
        // This is a local copy, so the ticks never depend on what the caller does with the values
        // it receives.
        var leftTimeMs = timeMs

        // The loop runs while any time is left, counting down one pulse at a time. For 60000 ms
        // it ticks 59000 down to 0, then onComplete sets 0. If timeMs is 0 or less, no tick
        // happens and onComplete fires straight away.
        while (leftTimeMs > 0) {
            // awaitCancellation never returns normally, so result is null each time pulseMs
            // passes, which makes this a cancellable one-pulse wait. If the effect is cancelled,
            // the cancellation propagates out of the loop and onComplete is not called.
            val result = withTimeoutOrNull(pulseMs) { awaitCancellation() }

            if (result == null) {
                // If timeMs is not a multiple of the pulse, the last tick is negative. For
                // example, 1500 ms ticks 500 and then -500, and onComplete sets 0 right after with
                // no suspension in between.
                leftTimeMs -= pulseMs

                onTick(leftTimeMs)
            }
        }

        onComplete()
    }
}


@Composable
private fun SuccessStep(
    component: ChangePasswordPresenter,
    modifier: Modifier = Modifier
) {
    val state by component.state.collectAsState()

    Column(
        modifier = modifier
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two weighted spacers split the free height, which centres the icon and title
        // vertically and keeps the button at the bottom.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_payment_success),
            contentDescription = "Success",
            tint = Color.Unspecified
        )

        Text(
            text = state.localization.successTitle,
            style = InitiumTheme.typography.h4,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(top = 16.dp)
        )

        Spacer(modifier = Modifier.weight(1f))

        InitiumStandardButton(
            text = state.localization.successButton,
            onClick = component::goBack,
            modifier = Modifier.fillMaxWidth()
        )
    }
}


@Composable
private fun PasswordInputRepeat(
    state: ChangePasswordState,
    step: ChangePasswordStep.EnterNewPassword,
    component: ChangePasswordPresenter,
    isError: Boolean
) {
    // Each password field keeps its own visibility state, starting hidden, so the two fields
    // toggle independently.
    var visualTransformation by remember { mutableStateOf<VisualTransformation>(PasswordVisualTransformation()) }
    // The icon mirrors the transformation. The click handler must change both together, or the
    // icon would show the wrong state.
    var eyeIcon by remember { mutableIntStateOf(R.drawable.ic_eye_fill) }

    // This is recomputed on every composition, so once the passwords match the error clears at
    // once without another confirm tap.
    val errorMessage = if (isError && step.newPassword != step.confirmNewPassword) {
        state.localization.passwordConfirmError
    } else null

    InitiumTextField(
        value = step.confirmNewPassword,
        onValueChange = { repeatPassword ->
            component.updatePasswords(step.newPassword, repeatPassword)
        },
        label = {
            Text(text = state.localization.newPasswordRepeatLabel)
        },
        errorText = errorMessage,
        leadingIcon = {
            Icon(
                imageVector = ImageVector.vectorResource(eyeIcon),
                contentDescription = "eye",
                modifier = Modifier.clickable {
                    // toggles between hidden and visible password
                    if (visualTransformation is PasswordVisualTransformation) {
                        visualTransformation = VisualTransformation.None
                        eyeIcon = R.drawable.ic_eye_off_fill
                    } else {
                        visualTransformation = PasswordVisualTransformation()
                        eyeIcon = R.drawable.ic_eye_fill
                    }
                },
                tint = InitiumTheme.colors.textColors.primary,
            )
        },
        isError = isError && step.newPassword != step.confirmNewPassword,
        visualTransformation = visualTransformation
    )
}

@Composable
private fun PasswordInput(
    state: ChangePasswordState,
    step: ChangePasswordStep.EnterNewPassword,
    component: ChangePasswordPresenter
) {
    // This mirrors the confirmation field's visibility state but has no error: rule problems for
    // this field are shown by the chips instead.
    var visualTransformation by remember { mutableStateOf<VisualTransformation>(PasswordVisualTransformation()) }
    var eyeIcon by remember { mutableIntStateOf(R.drawable.ic_eye_fill) }

    InitiumTextField(
        value = step.newPassword,
        onValueChange = { newPassword ->
            component.updatePasswords(newPassword, step.confirmNewPassword)
        },
        label = {
            Text(text = state.localization.newPasswordLabel)
        },
        leadingIcon = {
            Icon(
                imageVector = ImageVector.vectorResource(eyeIcon),
                contentDescription = "eye",
                modifier = Modifier.clickable {
                    // toggles between hidden and visible password
                    if (visualTransformation is PasswordVisualTransformation) {
                        visualTransformation = VisualTransformation.None
                        eyeIcon = R.drawable.ic_eye_off_fill
                    } else {
                        visualTransformation = PasswordVisualTransformation()
                        eyeIcon = R.drawable.ic_eye_fill
                    }
                },
                tint = InitiumTheme.colors.textColors.primary,
            )
        },
        visualTransformation = visualTransformation
    )
}

/**
 * This is a full-size, centred column showing a design-system illustration above the given
 * message. It does not use the presenter or its state.
 */
@Composable
internal fun ErrorScreen(
    text: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(InitiumTheme.colors.backgroundColors.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = Error520Illustration.getError520(currentComposer),
            contentDescription = null
        )
        Text(
            text = text,
            style = InitiumTheme.typography.h4
        )
    }
}
