/*
 * Renders a spaced hint text in the negative label color inside an AnimatedVisibility scope,
 * called through with(OtpHintContent(hint)) { invoke() }.
 */
package ui.otp

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.LocalAppColors

class OtpHintContent(
        private val hint: String?
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Spacer(modifier = Modifier.padding(8.dp))

        Text(
                color = LocalAppColors.current.label.negative,
                text = hint.orEmpty()
        )
    }

}
