/*
 * Draws the header of the accounts sheet: a 40×4dp bar with medium rounded corners in the disabled
 * text color, then an AccountsDialogTitle overload that takes a modifier, the title and onClose.
 * Both are emitted into the caller's layout with no wrapping container, so the caller's layout
 * arranges them.
 */
package accountdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

class AccountsDialogTitle(val title: String, val onClose: () -> Unit) {

    @Composable
    operator fun invoke() {
        // Drag handle of the bottom sheet
        Box(
            Modifier
                .size(width = 40.dp, height = 4.dp)
                .clip(InitiumTheme.shapes.medium)
                .background(InitiumTheme.colors.textColors.disabled),
        )
        // The horizontal padding comes before fillMaxWidth, so the title row spans the full width
        // minus 16dp on each side.
        AccountsDialogTitle(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 8.dp),
            title = title,
            onClose = onClose,
        )
    }
}
