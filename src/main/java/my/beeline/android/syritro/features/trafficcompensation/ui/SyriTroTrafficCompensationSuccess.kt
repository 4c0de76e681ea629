/*
 * Shows a full-screen success message for traffic compensation: an icon, a localized title and
 * description, and a close button pinned to the bottom. All text comes from the passed
 * LocalizationManager by key. The button runs onClose when it is given, otherwise onBack. A
 * preview renders the screen with a preview localization manager.
 */
package my.beeline.android.syritro.features.trafficcompensation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.android.syritro.utils.PreviewLocalizationManager
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroTrafficCompensationSuccess(
    lm: LocalizationManager,
    onClose: (() -> Unit)? = null,
    onBack: (() -> Unit)? = null,
) {
    // SpaceBetween spreads the three children (spacer, content column, button) over the full
    // height, so the button sits at the bottom and the message sits between it and the 16dp top
    // spacer.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The content description reuses the title key, so screen readers announce the title.
            // Color.Unspecified keeps the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(id = my.beeline.android.syritro.R.drawable.ic_successful),
                contentDescription = lm.getString(key = "syritro.massproblem.success.title"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                tint = Color.Unspecified
            )
            Text(
                text = lm.getString(key = "syritro.massproblem.success.title"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                textAlign = TextAlign.Center,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.h4,
            )
            Text(
                text = lm.getString(key = "syritro.massproblem.success.description"),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1,
            )
        }
        // The click handler is chosen once per composition: onClose if it is non-null, else
        // onBack, else a no-op. For example, if only onBack is passed, pressing the button
        // navigates back. If both are null, the button still shows but does nothing.
        InitiumButton(
            onClick = onClose ?: onBack ?: {},
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(lm.getString("syritro.fail.button.close"))
        }
    }
}

@Composable
@Preview
private fun PreviewSyriTroGiftTrafficSuccess() {
    // Only onClose is passed here, so the button's handler resolves to that empty lambda.
    SyriTroTrafficCompensationSuccess(
        lm = PreviewLocalizationManager(),
        onClose = {}
    )
}
