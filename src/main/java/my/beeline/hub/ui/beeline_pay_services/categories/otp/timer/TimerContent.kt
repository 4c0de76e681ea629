/*
 * Renders one button driven by isRetryAvailable. While it is true, the button is enabled and shows
 * retryText in the informative color; otherwise it is disabled and shows the countdown text. Taps
 * therefore reach onRetry only before the first countdown or after one ends.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.timer

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun Timer(
    state: TimerComponent.State,
    onRetry: () -> Unit,
    retryText: String,
    modifier: Modifier = Modifier
) {
    TextButton(
        onClick = onRetry,
        modifier = modifier,
        enabled = state.isRetryAvailable
    ) {
        Text(
            text = if (state.isRetryAvailable) retryText else state.timerText,
            color = if (state.isRetryAvailable) InitiumTheme.colors.textColors.informative else InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.subtitle1
        )
    }
}
