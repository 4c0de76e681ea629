/*
 * Renders a password as one row: a left box that shows a loading spinner, the password text with a
 * copy icon, or placeholder text, plus an eye icon on the right that switches visibility.
 * WeldeTecPasswordField uses password.isLoading to choose between the loading and content layouts,
 * and it shows errorText in the snackbar when isError is set. PasswordFieldContent keeps its own
 * visibility flag, which starts from password.isVisible. Clicking the eye flips that flag and then
 * calls onVisibilityToggle. Both inner composables extend RowScope, so their box can take weight
 * 1f and push the icon to the end of the row.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.domain.weldetec.WeldeTecPassword

/**
 * A field for displaying a password with an eye icon to visualize it.
 *
 * @param password state of the password
 * @param snackBarHostState holder for snackbar messages
 * @param modifier to apply decorations or process events
 * @param hiddenText text to display when a password is hidden
 * @param errorText text to display in case of an error
 * @param copiedText text to display when the password is copied
 * @param onVisibilityToggle callback that is triggered when visibility toggle is clicked
 */
@Composable
fun WeldeTecPasswordField(
    password: WeldeTecPassword,
    snackBarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    hiddenText: String = "",
    errorText: String = "",
    copiedText: String = "",
    onVisibilityToggle: () -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (password.isError) {
            // The effect is keyed on Unit, so it shows the snackbar once per entry into
            // composition. It runs again only if isError goes false and then true again.
            LaunchedEffect(Unit) { snackBarHostState.showSnackbar(errorText) }
        }
        if (password.isLoading) {
            PasswordFieldLoading()
        } else {
            PasswordFieldContent(
                password = password,
                snackBarHostState = snackBarHostState,
                hiddenText = hiddenText,
                copiedText = copiedText,
                onVisibilityToggle = onVisibilityToggle,
            )
        }
    }
}

@Composable
fun RowScope.PasswordFieldContent(
    password: WeldeTecPassword,
    snackBarHostState: SnackbarHostState,
    hiddenText: String = "",
    copiedText: String = "",
    onVisibilityToggle: () -> Unit = {},
) {
    // This remember has no key, so later changes to password.isVisible do not reset the flag. The
    // flag is seeded again only when this composable re-enters composition, for example after a
    // loading phase ends.
    var visible by remember { mutableStateOf(password.isVisible) }

    val clipboardManager = LocalClipboardManager.current

    Row(
        modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp)
            .background(
                InitiumTheme.colors.backgroundColors.secondary,
                InitiumTheme.shapes.medium,
            )
            .padding(horizontal = 16.dp, vertical = 14.dp),
    ) {
        if (visible) {
            Text(
                text = password.value.orEmpty(),
                style = InitiumTheme.typography.body2,
            )

            // The scope belongs to the visible branch, so it is cancelled when the password is
            // hidden. That also cancels a copied snackbar still in progress.
            val coroutineScope = rememberCoroutineScope()

            // If the value is null or empty, the text is blank and no copy icon is shown.
            if (password.value?.isNotEmpty() == true) {
                Icon(
                    painterResource(R.drawable.ic_copy),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // The snackbar is launched instead of awaited, so the clipboard write
                        // happens at once rather than after the snackbar is dismissed.
                        coroutineScope.launch {
                            snackBarHostState.showSnackbar(copiedText)
                        }
                        clipboardManager.setText(
                            AnnotatedString(password.value!!),
                        )
                    },
                )
            }
        } else {
            Text(
                text = hiddenText,
                color = InitiumTheme.colors.textColors.secondary,
                style = InitiumTheme.typography.body2,
            )
        }
    }

    // The icon shows ic_eye while the password is visible and ic_eye_closed while it is hidden.
    Icon(
        if (visible) {
            painterResource(R.drawable.ic_eye)
        } else {
            painterResource(R.drawable.ic_eye_closed)
        },
        contentDescription = null,
        modifier = Modifier
            .background(
                InitiumTheme.colors.backgroundColors.secondary,
                InitiumTheme.shapes.medium,
            )
            .padding(12.dp)
            .clickable {
                // The local flag changes before the callback runs, so the field toggles even if
                // the caller ignores the event.
                visible = !visible
                onVisibilityToggle()
            },
    )
}

/**
 * Mirrors the content layout with a weighted box and an eye icon, so the row keeps its shape while
 * loading. The eye has no click handler and uses the secondary tint, so visibility cannot be
 * toggled until loading ends.
 */
@Composable
fun RowScope.PasswordFieldLoading() {
    Row(
        modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp)
            .background(
                InitiumTheme.colors.backgroundColors.secondary,
                InitiumTheme.shapes.medium,
            )
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // A 24 dp spinner with a 2 dp stroke in the secondary text colour sits where the password
        // text would appear.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = InitiumTheme.colors.textColors.secondary,
            strokeWidth = 2.dp,
        )
    }

    Icon(
        painterResource(R.drawable.ic_eye),
        contentDescription = null,
        modifier = Modifier
            .background(
                InitiumTheme.colors.backgroundColors.secondary,
                InitiumTheme.shapes.medium,
            )
            .padding(12.dp),
        tint = InitiumTheme.colors.textColors.secondary,
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun PasswordFieldPreview() {
    InitiumTheme {

    }
}
