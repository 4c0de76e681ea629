package app.feature.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The body of the number-transfer OTP screen (OtpScreen's scaffold content): a progress indicator
 * while the state is loading, the "code sent" text, and, once the check failed, the error title
 * and the state's error. The component is the screen's, which OtpScreen passes on.
 */
@Composable
fun PhoneNumberSmsStatus(state: OtpComponent.State, component: OtpComponentImpl) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        if (state.isLoading) {
            CircularProgressIndicator(color = InitiumTheme.colors.primaryAccentColor)
        }
        Text(
            text = state.localization.smsSentText,
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.body1,
        )
        if (state.error.isNotEmpty()) {
            Text(
                text = state.localization.errorTitle,
                color = InitiumTheme.colors.textColors.negative,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.body1Medium,
            )
            Text(
                text = state.error,
                color = InitiumTheme.colors.textColors.negative,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.body2,
            )
        }
    }
}
