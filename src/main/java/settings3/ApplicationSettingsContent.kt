/*
 * Builds the application settings screen in Compose from a SettingsComponent2, whose state is
 * collected with subscribeAsState so every state change recomposes the screen. Each row is a
 * CellItem-based composable that gets its text from state.localization and sends taps back to a
 * matching component method, such as onChangePinClick or onFingerprintToggle. The caller's
 * isLoading flag does two jobs: it turns on shimmer for the rows and is passed on through
 * component.onLoadingChanged. A separate showLoader flag in the state draws a full-size spinner on
 * top of the column.
 */
package settings3

import app.screens2.ProfileSettingsContent
import app.designsystem.icons.FingerprintIcon
import app.designsystem.progressindicator.CircularProgressIndicator
import settings3.ComposableSingletons
import cell.CellItem
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import designsystem.icon.Icon
import androidx.compose.material.SnackbarHostState
import my.beeline.hub.designsystem.component.controls.Switch
import feature.components.SettingsComponent2
import feature.components.SettingsState
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.shimmer.shimmer
import app.designsystem.text.Text
import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.core.app.NotificationManagerCompat

/**
 * Account row showing the given title and the account value as subtext with a wallet icon; it
 * passes no onClick.
 */
@Composable
fun AccountBlockContent(title: String, account: String, modifier: Modifier = Modifier) {
    CellItem(
        text = title,
        modifier = modifier,
        subText = account,
        startSlot = ComposableSingletons.lambda.walletIconLambda
    )
}

@Composable
fun BiometryBlockContent(
    fingerprintText: String,
    faceUnlockText: String,
    isFingerprint: Boolean,
    isFaceUnlock: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The label follows only isFingerprint, not isFaceUnlock. For example, isFingerprint=false
    // with isFaceUnlock=true shows faceUnlockText with the switch on.
    val text =
        if (isFingerprint) fingerprintText else faceUnlockText
    // The switch's onCheckedChange ignores the new checked value and calls onClick, so tapping the
    // row and toggling the switch do the same thing. The switch only shows a new position once the
    // caller passes a new isFaceUnlock.
    CellItem(
        text = text,
        modifier = modifier,
        onClick = onClick,
        startSlot = {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(AppTheme.colors.background.defaultColor, AppTheme.shapes.small),
                contentAlignment = Alignment.Center
            ) {
                // The icon uses the same isFingerprint flag as the label, so the text and the icon
                // always agree.
                if (isFingerprint) {
                    Icon(
                        painter = FingerprintIcon.getFingerprint(),
                        contentDescription = null,
                        tint = AppTheme.colors.label.primary
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_faceid),
                        contentDescription = null,
                        tint = AppTheme.colors.label.primary
                    )
                }
            }
        },
        endSlot = {
            Switch(
                checked = isFaceUnlock,
                onCheckedChange = { onClick() }
            )
        }
    )
}

/**
 * language may be null and is passed to subText unchanged; the screen below turns null into an
 * empty string.
 */
@Composable
fun AppLanguageBlockContent(
    title: String,
    language: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    CellItem(
        text = title,
        endSlot = ComposableSingletons.lambda.colorsBackgroundLambda,
        modifier = modifier,
        subText = language,
        onClick = onClick,
        startSlot = ComposableSingletons.lambda.globeIconLambda
    )
}

@Composable
fun AppVersionContent(version: String, modifier: Modifier = Modifier) {
    // Fills the width so the centred version text sits in the middle of the screen.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(
            modifier = Modifier.padding(16.dp),
            text = version,
            style = AppTheme.typography.body,
            color = AppTheme.colors.label.disabled
        )
    }
}

@Composable
fun ChangePinCodeBlockContent(
    title: String, modifier: Modifier = Modifier, onClick: () -> Unit
) {
    CellItem(
        text = title,
        endSlot = ComposableSingletons.lambda.colorsLambda,
        modifier = modifier,
        onClick = onClick,
        startSlot = ComposableSingletons.lambda.lockIconLambda
    )
}

/**
 * Shows notificationOnText or notificationOffText as subtext depending on isOn. As in the biometry
 * row, the switch only forwards to onClick and waits for the caller to pass a new isOn.
 */
@Composable
fun PushNotificationBlockContent(
    title: String,
    isOn: Boolean,
    notificationOnText: String,
    notificationOffText: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    CellItem(
        text = title,
        subText = if (isOn) notificationOnText else notificationOffText,
        modifier = modifier,
        onClick = onClick,
        startSlot = ComposableSingletons.lambda.bellIconLambda,
        endSlot = {
            Switch(
                checked = isOn,
                onCheckedChange = { onClick() }
            )
        }
    )
}

@Composable
fun ApplicationSettingsContent(
    component: SettingsComponent2,
    isLoading: Boolean,
    snackbarHostState: SnackbarHostState,
    tabCount: Int,
    modifier: Modifier
) {
    val context = LocalContext.current
    // A State holder, so reading state.value inside this function subscribes the recomposition to
    // component updates.
    val state = component.state.subscribeAsState()
    // rememberSaveable has no keys, so the system notification setting is read once and then
    // restored from saved state. If notifications are turned on or off elsewhere, the push row
    // does not appear or disappear until this call leaves composition.
    val isPushNotificationAvailable = rememberSaveable {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
    // Keyed on isLoading, so the component receives the first value and then each change.
    LaunchedEffect(isLoading) {
        component.onLoadingChanged(isLoading)
    }
    // LaunchedEffect(Unit) runs once for as long as isError stays true. A new errorMessage while
    // isError is still true shows no second snackbar; the effect only starts again after isError
    // turns false and back to true.
    if (state.value.isError) LaunchedEffect(Unit) {
        snackbarHostState.showSnackbar(state.value.errorMessage)
    }
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background.defaultColor)
        ) {
            // The account section is shown only when there is a single tab
            if (tabCount == 1) {
                SingleTabAccountSection(
                    state = state.value,
                    isLoading = isLoading,
                    component = component
                )
            }
            // Scopes the localization object so that changePinCodeText, fingerprintText and
            // similar names below resolve to its properties.
            with(state.value.localization) {
                ChangePinCodeBlockContent(
                    title = changePinCodeText,
                    modifier = Modifier.fillMaxWidth().shimmer(isLoading),
                    onClick = component::onChangePinClick
                )
                // The biometry row is shown only when the device reports a fingerprint scanner;
                // isFingerprintAvailable then chooses the fingerprint or the face-unlock look.
                if (state.value.hasFingerprintScanner) {
                    BiometryBlockContent(
                        fingerprintText = fingerprintText,
                        faceUnlockText = faceUnlockText,
                        isFingerprint = state.value.isFingerprintAvailable,
                        isFaceUnlock = state.value.isSignInWithBiometryEnabled,
                        modifier = Modifier.fillMaxWidth().shimmer(isLoading)
                    ) {
                        component.onFingerprintToggle()
                    }
                }
                AppLanguageBlockContent(
                    title = languageText,
                    language = state.value.language?.name ?: "",
                    modifier = Modifier.fillMaxWidth().shimmer(isLoading),
                    onClick = {
                        component.onLanguageClick()
                    }
                )
                // Uses the value captured at first composition above, not the current system
                // setting.
                if (isPushNotificationAvailable) {
                    PushNotificationBlockContent(
                        title = pushNotificationText,
                        isOn = state.value.isPushEnabled,
                        notificationOnText = notificationOnText,
                        notificationOffText = notificationOffText,
                        modifier = Modifier.fillMaxWidth().shimmer(isLoading),
                        onClick = {
                            component.onPushNotificationClick()
                        }
                    )
                }
                // The version line gets no shimmer, unlike the rows above it.
                AppVersionContent(version = state.value.appVersion)
            }
        }
        // Declared after the Column inside the same Box, so it draws over the whole settings list
        // while showLoader is true.
        if (state.value.showLoader) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(enabled = false) {},
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Account and documents rows, composed only when the parent receives tabCount == 1.
 */
@Composable
fun SingleTabAccountSection(
    state: SettingsState,
    isLoading: Boolean,
    component: SettingsComponent2
) {
    Column {
        // Uses apply as a scope so that accountText and documentsText are read from
        // state.localization.
        state.localization.apply {
            AccountBlockContent(
                title = accountText,
                account = state.preferences.maskedSubAccount,
                modifier = Modifier.fillMaxWidth().shimmer(isLoading)
            )
            ProfileSettingsContent(
                title = documentsText,

                modifier = Modifier.fillMaxWidth().shimmer(isLoading),
                onClick = {
                    component.onDocumentsClick()
                }
            )
        }
    }
}
