/*
 * Draws the phone-number step in Compose. The layout is a scaffold with a back arrow, a
 * description, a masked phone field and a send button, plus a blocking progress dialog while
 * loading and an error alert when the state asks for one. The screen reads the component's state
 * flow and sends edits and presses straight back to it. A one-off effect of true moves on with the
 * portation data carrying the current number.
 */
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
import my.beeline.hub.designsystem.component.alerts.InitiumTextAlert
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.progressindicator.CircularProgressIndicator
import scaffold.InitiumScaffold
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton
import app.designsystem.text.Text as InitiumText
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import designsystem.buttons.InitiumIconButton
import designsystem.icon.Icon
import app.designsystem.icons.ArrowDefaultLeftOutlinedIcon
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.imePadding
import text.mask.MaskRule
import text.mask.MaskedTextTransformer
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * An empty rule list handed to MaskedTextTransformer for the phone field; as a top-level value it
 * is created once, not on every recomposition.
 */
private val phoneMasks = emptyList<MaskRule>()

/**
 * Alert with a fixed OK button and an optional retry button; dismissing the alert from outside
 * calls the same handler as OK.
 */
@Composable
internal fun ErrorComponent(
    title: String,
    message: String,
    retryText: String = "",
    onRetryPressed: () -> Unit = {},
    onOkPressed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    InitiumTextAlert(
        title = title,
        text = message,
        onDismissRequest = onOkPressed,
        modifier = modifier,
        buttons = {
            InitiumAlertButtonsRow {
                // OK always comes first in the row; a caption made only of spaces counts as blank
                // and also hides retry.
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

@Composable
internal fun PhoneNumberScreen(component: PhoneNumberComponentImpl, modifier: Modifier) {
    // Each read of stateFlow.value in the content below subscribes that part of the UI to state
    // changes.
    val stateFlow = component.state.collectAsState()
    // Keyed on Unit, so the collector starts once when the screen enters composition and stops
    // when it leaves; false effects are ignored.
    LaunchedEffect(Unit) {
        component.effect.collect { isSuccess ->
            if (isSuccess) {
                // The number is read from state when the effect arrives, so the next step gets the
                // portation data with phoneNumber replaced by whatever the field held at that
                // moment.
                component.onNextPressed(
                    component.portationData.copy(phoneNumber = stateFlow.value.phoneNumber),
                )
            }
        }
    }
    InitiumScaffold(
        modifier = modifier,
        topBar = {
            InitiumTopAppBar(
                title = { InitiumText(stateFlow.value.localization.toolbarText) },
                navigationIcon = {
                    InitiumIconButton(onClick = component.onBackPressed) {
                        Icon(
                            contentDescription = null,
                            painter = ArrowDefaultLeftOutlinedIcon.getArrowDefaultLeftOutlined(currentComposer, 0),
                        )
                    }
                },
            )
        },
        content = { paddings ->
            Box(
                modifier = Modifier.fillMaxSize().padding(paddings),
            ) {
                if (stateFlow.value.isLoading) {
                    // An empty dismiss handler means back or an outside tap cannot close the
                    // dialog, so the spinner blocks input until isLoading turns false.
                    Dialog(onDismissRequest = {}) {
                        CircularProgressIndicator()
                    }
                }
                if (stateFlow.value.showErrorDialog) {
                    // No retry text is passed, so only OK shows, and it hides the alert through
                    // onDismissPressed.
                    ErrorComponent(
                        title = stateFlow.value.localization.errorTitle,
                        message = stateFlow.value.error,
                        onOkPressed = component::onDismissPressed,
                    )
                }
                // imePadding lifts the column's content, including the bottom button, above the
                // keyboard when it opens.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(16.dp)
                        .imePadding(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    InitiumText(
                        text = stateFlow.value.localization.phoneNumberDesc,
                        color = InitiumTheme.colors.textColors.primary,
                        style = InitiumTheme.typography.body1,
                    )
                    // Each edit goes to the view model, and the field shows only the value that
                    // comes back in state, so the view model decides which text is kept.
                    InitiumTextField(
                        value = stateFlow.value.phoneNumber,
                        onValueChange = { phoneNumber ->
                            component.store.onPhoneNumberChanged(phoneNumber)
                        },
                        placeholder = {
                            InitiumText(text = stateFlow.value.localization.phoneNumberHint)
                        },
                        visualTransformation = MaskedTextTransformer(phoneMasks),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done,
                        ),
                        maxLines = 1,
                    )
                    // The weighted spacer fills the free height, which pins the button to the
                    // bottom of the column.
                    Spacer(
                        modifier = Modifier.weight(1f, true),
                    )
                    // Each press goes through the component, which launches the send in the view
                    // model's scope.
                    InitiumStandardButton(
                        text = stateFlow.value.localization.buttonText,
                        onClick = component::onSendSmsPressed,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        },
    )
}
