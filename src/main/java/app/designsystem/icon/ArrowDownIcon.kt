package app.designsystem.icon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.designsystem.icons.ChevronDefaultDownOutlinedIcon
import designsystem.icon.Icon

/**
 * Trailing icon of a field that opens a list to choose from: the downward chevron.
 */
@Composable
fun ArrowDownIcon() {
    Icon(
        contentDescription = null,
        painter = ChevronDefaultDownOutlinedIcon.getChevronDefaultDownOutlined(currentComposer, 0),
    )
}
