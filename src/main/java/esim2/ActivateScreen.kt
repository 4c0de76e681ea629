package esim2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.alerts.InitiumAlertButtonsRow
import my.beeline.hub.designsystem.component.alerts.InitiumTextAlert
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.ui.buynumber.esim.ESimActivationHelper

/**
 * The eSIM activation step: activates the bought eSIM on this device, or hands over to the QR
 * screen to activate it on another one. An activation error is shown as an alert over the screen.
 */
@Composable
fun ActivateScreen(component: ActivateComponentImpl, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    val context = LocalContext.current
    // Result codes need no handling here: a resolvable error starts the system's resolution
    // screen inside the helper, and a failure also comes through the error callback.
    val activationHelper = remember(component) {
        ESimActivationHelper(context.applicationContext, {}, component::onActivateError)
    }
    LaunchedEffect(component) {
        ScreenCollectJob(component).collectMessages()
    }
    val localization = state.localization
    val activate = {
        val hash = state.esimData?.hash
        val activity = context.findActivity()
        // Activation needs the eSIM hash; without it the tap does nothing.
        if (hash != null && activity != null) activationHelper.activateESim(activity, hash)
    }
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = localization.title,
            style = InitiumTheme.typography.h4,
            color = InitiumTheme.colors.textColors.primary,
        )
        InitiumStandardButton(
            text = localization.activateEsim,
            onClick = activate,
            modifier = Modifier.fillMaxWidth(),
        )
        AnotherDeviceContent(component::onActivateAnotherDeviceClicked, localization, Modifier)
    }
    val error = state.error
    if (error != null) {
        ErrorComponent(
            Modifier,
            localization.errorTitle,
            error,
            localization.activateEsim,
            activate,
            component::onCloseDialogClicked,
        )
    }
}

/**
 * Alert for a failed activation: the retry button runs the activation again, the close button and
 * a tap outside dismiss it.
 */
@Composable
fun ErrorComponent(
    modifier: Modifier,
    title: String,
    message: String,
    buttonText: String,
    onRetry: () -> Unit,
    onClose: () -> Unit,
) {
    InitiumTextAlert(
        buttons = {
            InitiumAlertButtonsRow {
                InitiumStandardTextButton(stringResource(R.string.close), onClose)
                InitiumStandardTextButton(buttonText, onRetry)
            }
        },
        modifier = modifier,
        title = title,
        text = message,
        onDismissRequest = onClose,
    )
}

/**
 * Offer to activate the eSIM on another device instead of this one.
 */
@Composable
fun AnotherDeviceContent(
    onTakeAESButtonClick: () -> Unit,
    localizations: ActivateComponent.State.Localizations,
    modifier: Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = localizations.wantActivateAnotherDevice,
            style = InitiumTheme.typography.body1,
            color = InitiumTheme.colors.textColors.secondary,
        )
        InitiumStandardTextButton(localizations.activateAnotherDevice, onTakeAESButtonClick)
    }
}

private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
