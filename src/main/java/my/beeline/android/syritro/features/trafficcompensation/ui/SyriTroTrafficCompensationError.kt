/*
 * Renders a full-screen Compose error state with an icon, a title, a subtitle and two full-width
 * buttons, all texts read from the LocalizationManager by key. The composable keeps no state of
 * its own: the retry and close taps go straight to the caller's lambdas, so the caller decides
 * what happens next. A private preview renders it with a preview localization manager and no-op
 * callbacks.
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
import my.beeline.android.syritro.R
import my.beeline.android.syritro.utils.PreviewLocalizationManager
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager

@Composable
fun SyriTroTrafficCompensationError(
    lm: LocalizationManager,
    onRetryClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // SpaceBetween with three children pins the spacer to the top and the button column to the
    // bottom, and sets the message block midway in the space between them, so the buttons stay at
    // the screen's foot on any height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // Color.Unspecified leaves the ic_fail drawable in its own colors instead of tinting
            // it. The content description reuses the title key, so screen readers hear the same
            // text the title shows.
            Icon(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
                painter = painterResource(id = R.drawable.ic_fail),
                tint = Color.Unspecified,
                contentDescription = lm.getString("syritro.fail.title")
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                text = lm.getString("syritro.fail.title"),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.h4,
                textAlign = TextAlign.Center
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = lm.getString("syritro.massproblem.gifttraffic.error.subtitle"),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1,
                textAlign = TextAlign.Center
            )
        }

        // The two buttons are stacked with no spacer between them. Retry uses the default button
        // colors and close uses the secondary colors, so retry reads as the main action.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            InitiumButton(
                onClick = onRetryClick,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(lm.getString("syritro.massproblem.gifttraffic.error.button.again"))
            }
            InitiumButton(
                onClick = onCloseClick,
                colors = InitiumButtonDefaults.Colors.secondary(),
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(lm.getString("syritro.massproblem.gifttraffic.error.button.skip"))
            }
        }
    }
}

/**
 * Only for the IDE preview; the empty lambdas make both buttons do nothing there.
 */
@Preview
@Composable
private fun PreviewSyriTroGiftTrafficError() {
    SyriTroTrafficCompensationError(
        lm = PreviewLocalizationManager(),
        onRetryClick = {},
        onCloseClick = {},
    )
}
