/*
 * Lays out the inside of a design-system button as one row: the caller's content goes in a Row
 * that is at least the Material button's minimum width and height, padded by contentPadding and
 * centred on both axes.
 */
package my.beeline.hub.designsystem.component.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Row inside InitiumButton: minimum button size, the given padding, content centred. */
@Composable
internal fun ButtonContent(
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    // defaultMinSize comes before padding, so the minimum size covers the whole row including its
    // padding.
    Row(
        modifier = Modifier
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
