/*
 * Renders a full-screen notice that camera access is unavailable: a centered illustration, a
 * localized title and description, and a button at the bottom that calls the caller's onClick. All
 * visible text is looked up by fixed keys from the LocalizationManager passed in, so the preview
 * below stubs exactly those keys with a mock.
 */
package my.beeline.hub.core.biometry.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.mockk.every
import io.mockk.mockk
import my.beeline.hub.core.permission.R
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

@Composable
fun NoCameraScreen(
    onClick: () -> Unit,
    lm: LocalizationManager,
    modifier: Modifier = Modifier,
) {
    // Scaffold's innerPadding is applied first, and the fixed 16dp horizontal and 40dp vertical
    // insets are added on top of it.
    Scaffold(
        modifier = modifier,
        backgroundColor = InitiumTheme.colors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = 16.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it and rely on the title text.
            Image(
                painter = painterResource(id = R.drawable.ic_cam_perm_cancel),
                contentDescription = null,
                modifier = Modifier.size(240.dp),
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = lm.getString("permission_disabled_camera_title"),
                style = InitiumTheme.typography.h4,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = lm.getString("camera_permission.declined.description"),
                style = InitiumTheme.typography.body1,
                textAlign = TextAlign.Center,
            )
            // Inside the Column, weight(1f) takes all remaining vertical space, which pushes the
            // button down to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            InitiumStandardButton(
                text = lm.getString("allow_access"),
                onClick = onClick,
            )
        }
    }
}

@Preview
@Composable
fun PreviewDevicesNoCameraScreen() {
    InitiumTheme {
        NoCameraScreen(
            onClick = {},
            lm = mockk {
                // Each stub matches any second argument, so the screen's single-argument calls
                // still resolve when getString fills that parameter with its default value.
                every { getString("permission_disabled_camera_title", any()) } answers {
                    "Нет доступа к камере"
                }
                every {
                    getString(
                        key = "camera_permission.declined.description",
                        any(),
                    )
                } answers {
                    "Вы запретили приложению использовать вашу камеру для фотографии."
                }
                every {
                    getString("allow_access", any())
                } answers {
                    "Allow access"
                }
            },
        )
    }
}
