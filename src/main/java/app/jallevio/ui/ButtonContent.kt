package app.jallevio.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults

class ButtonContent(
    private val state: OpenJalleVioContract.State,
    private val textStyle: InitiumButtonDefaults.Size.ExtraSmall
) {
    /**
     * The row scope is accepted but not used, so content lays out as a plain Text.
     */
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Text colour comes from the file-level titleColor in OpenJalleVio.kt, not from the
        // theme.
        Text(
            text = state.buttonText,
            color = titleColor,
            style = textStyle.textStyle()
        )
    }
}
