/*
 * Draws a password row that shows either a progress placeholder or the password content, plus a
 * trailing toggle icon, all driven by a WeldeTecPassword. WeldeTecPasswordField picks the branch
 * from isLoading. When showSnackbar is set, it also posts successMessage to the given
 * SnackbarHostState. PasswordFieldContent keeps its own visibility flag, seeded from
 * password.isVisible. When that flag is on and the value is non-empty, it offers a
 * copy-to-clipboard icon followed by copiedMessage, and a secondaryAction icon. Both branches
 * extend RowScope so they can use weight inside the caller's Row.
 */
package welvaro

import El.thenIf
import designsystem.icon.Icon
import Pm.ProgressIndicator
import androidx.compose.material.SnackbarHostState
import app.designsystem.text.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import theme2.ProgressIndicatorColor
import kotlinx.coroutines.launch
import weldetec.WeldeTecPassword
import theme.AppTheme

@Composable
fun WeldeTecPasswordField(
    password: WeldeTecPassword,
    snackBarHostState: SnackbarHostState,
    modifier: Modifier,
    hint: String,
    successMessage: String,
    copiedMessage: String,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (password.showSnackbar) {
            // Keyed on Unit, the effect runs once each time this branch enters composition. If
            // showSnackbar stays true through recompositions, the message shows only once. It
            // shows again only after the flag goes false and back to true.
            LaunchedEffect(Unit) {
                snackBarHostState.showSnackbar(successMessage)
            }
        }
        // Both branches lay out a weighted box and a trailing icon with the same padding, so the
        // row keeps its shape when loading ends.
        if (password.isLoading) {
            PasswordFieldLoading()
        } else {
            PasswordFieldContent(
                password = password,
                snackBarHostState = snackBarHostState,
                hint = hint,
                copiedMessage = copiedMessage,
                primaryAction = primaryAction,
                secondaryAction = secondaryAction
            )
        }
    }
}

@Composable
fun RowScope.PasswordFieldContent(
    password: WeldeTecPassword,
    snackBarHostState: SnackbarHostState,
    hint: String,
    copiedMessage: String,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit,
) {
    // remember has no key, so password.isVisible sets only the starting value. Later changes to it
    // from the caller are ignored, and only the toggle click below flips this flag.
    var isVisible by remember { mutableStateOf(password.isVisible) }
    val clipboardManager = LocalClipboardManager.current

    Row(
        modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp)
            .background(
                color = AppTheme.colors.surface.lvl1.base.background,
                shape = AppTheme.shapes.medium
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .thenIf(!isVisible) { clearAndSetSemantics { } },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isVisible) {
            Text(
                text = password.value.orEmpty(),
                style = AppTheme.typography.body,
            )
            // showSnackbar is a suspend function, so the click handler needs this scope to launch
            // it.
            val scope = rememberCoroutineScope()
            // With a null or empty value, the visible state shows empty text and neither icon.
            if (!password.value.isNullOrEmpty()) {
                Icon(
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        clipboardManager.setText(AnnotatedString(password.value.orEmpty()))
                        scope.launch {
                            snackBarHostState.showSnackbar(copiedMessage)
                        }
                    },
                    painter = painterResource(2131231471),
                    tint = AppTheme.colors.icon.accent.secondary,
                )
                // The weighted spacer pushes the secondaryAction icon to the far end of the box.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        secondaryAction()
                    },
                    painter = painterResource(2131231518),
                )
            }
        } else {
            Text(
                text = hint,
                color = AppTheme.colors.label.secondary,
                style = AppTheme.typography.label,
            )
        }
    }
    // This toggle sits beside the box, not inside it, and stays clickable whether the password is
    // shown or hidden.
    Icon(
        contentDescription = null,
        modifier = Modifier
            .background(
                color = AppTheme.colors.surface.lvl1.base.background,
                shape = AppTheme.shapes.medium
            )
            .padding(12.dp)
            .clickable {
                // The flag flips before primaryAction runs, and primaryAction gets no argument, so
                // a caller that needs the new state must track the toggles itself.
                isVisible = !isVisible
                primaryAction()
            },
        painter = painterResource(if (isVisible) 2131231546 else 2131231547),
    )
}

/**
 * Loading placeholder that matches the layout of PasswordFieldContent; its trailing icon has no
 * click handler, so visibility cannot be toggled while loading.
 */
@Composable
fun RowScope.PasswordFieldLoading() {
    Row(
        modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp)
            .background(
                color = AppTheme.colors.surface.lvl1.base.background,
                shape = AppTheme.shapes.medium
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        ProgressIndicator(
            Modifier.size(24.dp),
            ProgressIndicatorColor.Solid(AppTheme.colors.label.secondary),
            2,
        )
    }
    Icon(
        contentDescription = null,
        modifier = Modifier
            .background(
                color = AppTheme.colors.surface.lvl1.base.background,
                shape = AppTheme.shapes.medium
            )
            .padding(12.dp),
        painter = painterResource(2131231546),
        tint = AppTheme.colors.label.secondary,
    )
}
