package app.mnp.number

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import my.beeline.hub.designsystem.component.alerts.InitiumAlertButtonsRow
import app.ui.composable.InitiumErrorAlertDialog
import app.ui.composable.InitiumPhoneNumberField
import app.ui.composable.InitiumPrimaryButton
import app.ui.composable.InitiumProgressBar
import app.ui.composable.InitiumScaleScaffold
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton
import app.ui.composable.InitiumText
import app.ui.composable.InitiumToolbar
import app.ui.mask.PhoneMask
import app.ui.mask.PhoneMaskVisualTransformation
import app.ui.modifier.imeAwarePadding
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Empty list, so the field's visual transformation has no mask to apply.
 */
private val phoneMasks = emptyList<PhoneMask>()

@Composable
private fun ErrorComponent(
    title: String,
    message: String,
    retryText: String = "",
    onRetryPressed: () -> Unit = {},
    onOkPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dismissing outside the dialog acts like pressing OK.
    InitiumErrorAlertDialog(
        title = title,
        text = message,
        onDismiss = onOkPressed,
        modifier = modifier,
        buttons = {
            InitiumAlertButtonsRow {
                InitiumStandardTextButton(
                    text = "OK",
                    onClick = onOkPressed,
                )
                // The retry button is shown only when it has a caption
                if (!retryText.isBlank()) {
                    InitiumStandardTextButton(
                        text = retryText,
                        onClick = onRetryPressed,
                    )
                }
            }
        },
    )
}

/**
 * Renders from the view model state and moves to the next step when the store reports success.
 */
@Composable
internal fun PhoneNumberScreen(component: PhoneNumberComponentImpl, modifier: Modifier) {
    val stateFlow = component.state.collectAsState()
    // Keyed on Unit so the effect collector starts once per composition entry and is not restarted
    // on every state change.
    LaunchedEffect(Unit) {
        component.effect.collect { isSuccess ->
            if (isSuccess) {
                // Reads the phone number at the moment the effect arrives, so the number forwarded
                // is the latest typed value rather than the one at launch.
                component.onNextPressed(
                    component.portationData.copy(phoneNumber = stateFlow.value.phoneNumber),
                )
            }
        }
    }
    InitiumScaleScaffold(
        modifier = modifier,
        topBar = {
            InitiumToolbar(
                title = stateFlow.value.localization.toolbarText,
                onNavigationIconClick = component.onBackPressed,
            )
        },
        content = { paddings ->
            Box(
                modifier = Modifier.fillMaxSize().padding(paddings),
            ) {
                // Shown as a dialog with an empty dismiss handler, so the user cannot close it by
                // tapping outside or pressing back while loading.
                if (stateFlow.value.isLoading) {
                    Dialog(onDismissRequest = {}) {
                        InitiumProgressBar()
                    }
                }
                // Retry is not passed, so only the OK button appears.
                if (stateFlow.value.showErrorDialog) {
                    ErrorComponent(
                        title = stateFlow.value.localization.errorTitle,
                        message = stateFlow.value.error,
                        onOkPressed = component::onDismissPressed,
                    )
                }
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(16.dp)
                        .imeAwarePadding(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    InitiumText(
                        text = stateFlow.value.localization.phoneNumberDesc,
                        color = InitiumTheme.colors.textColors.primary,
                        style = InitiumTheme.typography.body1,
                    )
                    InitiumPhoneNumberField(
                        value = stateFlow.value.phoneNumber,
                        onValueChange = { phoneNumber ->
                            component.store.onPhoneNumberChanged(phoneNumber)
                        },
                        placeholder = {
                            InitiumText(text = stateFlow.value.localization.phoneNumberHint)
                        },
                        visualTransformation = PhoneMaskVisualTransformation(phoneMasks),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done,
                        ),
                        maxLines = 1,
                    )
                    // Weighted spacer pushes the button to the bottom of the column, above the
                    // keyboard thanks to imeAwarePadding.
                    Spacer(
                        modifier = Modifier.weight(1f, true),
                    )
                    // The button stays clickable even if isButtonEnabled is false; that flag is
                    // not read here.
                    InitiumPrimaryButton(
                        text = stateFlow.value.localization.buttonText,
                        onClick = component::onSendSmsPressed,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
    )
}
