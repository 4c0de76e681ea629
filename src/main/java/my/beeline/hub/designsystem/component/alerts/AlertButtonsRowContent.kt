package my.beeline.hub.designsystem.component.alerts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

/**
 * Content of the [InitiumAlertButtonsRow] preview.
 */
internal val AlertButtonsRowContent: @Composable RowScope.() -> Unit = {
    listOf("Button", "Button", "\u041eK").forEach { title ->
        InitiumStandardTextButton(title, {})
    }
}
