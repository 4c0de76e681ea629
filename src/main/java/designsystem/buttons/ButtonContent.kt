/*
 * Lays out button content in a row that is centered both ways, padded by the given values and
 * never smaller than the design system's minimum button width and height.
 */
package designsystem.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults

@Composable
fun ButtonContent(
    modifier: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    // Because defaultMinSize comes before padding, the minimum covers the padded size, so the
    // padding sits inside it rather than adding to it.
    Row(
        modifier = Modifier
            .defaultMinSize(
                minWidth = InitiumButtonDefaults.MinWidth,
                minHeight = InitiumButtonDefaults.MinHeight,
            )
            .padding(modifier),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
