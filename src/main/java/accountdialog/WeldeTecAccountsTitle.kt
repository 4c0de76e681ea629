/*
 * Section heading above the fixed-account rows, drawn start-aligned in the h4 style and the
 * primary text color. It spans the full width, with 16dp padding at the sides and 8dp above and
 * below.
 */
package accountdialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

class WeldeTecAccountsTitle(
    val title: String,
) {

    @Composable
    operator fun invoke() {
        Text(
            text = title,
            textAlign = TextAlign.Companion.Start,
            style = InitiumTheme.typography.h4,
            color = InitiumTheme.colors.textColors.primary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 8.dp),
        )
    }

}
