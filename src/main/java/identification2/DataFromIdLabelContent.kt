/*
 * Renders the translated "data_from_id" heading as one full-width row in the primary label color
 * and subtitle1 style.
 */
package identification2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import localization.Translator

/**
 * The instance holds the Translator, so the composable call takes no arguments and the key is
 * looked up on each recomposition.
 */
internal class DataFromIdLabelContent(
    private val stringProvider: Translator
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 16dp padding is on the text, not on the row, so the inset on all sides is part
            // of the text's own bounds.
            Text(
                text = stringProvider.translate("data_from_id"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.subtitle1
            )
        }
    }
}
