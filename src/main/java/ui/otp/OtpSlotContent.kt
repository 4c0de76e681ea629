package ui.otp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.designsystem.text.Text
import theme2.AppColors

class OtpSlotContent(
        private val content: String
) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
                text = content,
                color = AppColors.LocalColors.current.label.informative
        )
    }
}
