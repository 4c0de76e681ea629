/*
 * Renders the given string as text in the informative label color in a RowScope, used as button
 * content through with(...) { invoke() }.
 */
package ui.otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.designsystem.text.Text
import theme.LocalAppColors

class OtpSlotContent(
        private val content: String
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
                text = content,
                color = LocalAppColors.current.label.informative
        )
    }
}
