/*
 * Lays out a full-width top bar row whose children, supplied as RowScope content, start at the
 * leading edge and are centred vertically.
 */
package app.designsystem.navbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AppBarLayout2(
    padding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // Padding precedes height, so height sets the inner area: with 8 dp top and bottom padding the
    // bar is toolbarHeight plus 16 dp tall.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(padding)
            .height(Dimens.toolbarHeight.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
