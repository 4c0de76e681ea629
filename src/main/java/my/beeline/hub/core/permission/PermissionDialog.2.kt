package my.beeline.hub.core.permission

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.core.permission.PermissionDialogTags.CLOSE_BUTTON
import my.beeline.hub.core.permission.PermissionDialogTags.SUCCESS_BUTTON
import my.beeline.hub.core.permission.PermissionDialogTags.TEXT_FIELD
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import org.koin.compose.koinInject

/**
 * The preview sets up only the theme, so it renders an empty screen.
 */
@Preview
@Composable
fun PreviewPermissionScreen() {
    InitiumTheme {
    }
}

/**
 * The default accept and decline texts are keys as well; passing null hands null straight to
 * manager.getString.
 */
@Composable
fun PermissionScreen(
    @DrawableRes iconRes: Int,
    title: String,
    desc: String,
    acceptText: String? = "permission_accept",
    declineText: String? = "permission_decline",
    manager: LocalizationManager = koinInject(),
    onCancel: () -> Unit,
    onSuccess: () -> Unit
) {
    // Texts are passed as localization keys and resolved through manager.getString, so title, desc
    // and the button texts must be keys, not display strings.
    Scaffold(scaffoldState = rememberScaffoldState(),
        backgroundColor = InitiumTheme.colors.background,
        bottomBar = {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Decline comes first so it sits on the left; both buttons take weight 1f and
                // split the row width equally.
                InitiumStandardButton(
                    label = manager.getString(declineText),
                    onClick = onCancel,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .testTag(CLOSE_BUTTON),
                    colors = InitiumButtonDefaults.Colors.secondary()
                )

                // This is the only button without explicit colors, so it uses the default button
                // colors and stands out from the secondary decline button.
                InitiumStandardButton(
                    label = manager.getString(acceptText),
                    onClick = onSuccess,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .testTag(SUCCESS_BUTTON),
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(start = 16.dp, top = 64.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription leaves the icon unannounced, so the title has to carry the
            // meaning for screen readers.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Tests find the title by TEXT_FIELD; the tag stays fixed even though this is a Text,
            // not an input field.
            Text(
                text = manager.getString(title),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(TEXT_FIELD),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = manager.getString(desc),
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.subtitle1,
                color = InitiumTheme.colors.textSecondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            )
        }
    }
}
