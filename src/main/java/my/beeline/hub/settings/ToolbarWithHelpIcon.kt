/*
 * Draws a 56 dp toolbar row with a fixed back button, a title and caller-supplied icons. The
 * title's weight makes it take the width left over, which pushes the icons to the row's end.
 */
package my.beeline.hub.settings

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.R

/**
 * A toolbar row: back button, title and, at its end, the icons the caller puts there.
 */
@Composable
fun ToolbarWithHelpIcon(
    title: String,
    @ColorRes backgroundColorResId: Int,
    onBackClick: () -> Unit,
    icons: @Composable RowScope.() -> Unit
) {
    // The height is fixed at 56 dp, and each child is centred vertically within it.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).background(colorResource(backgroundColorResId)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = onBackClick) {
            // With a null contentDescription, screen readers announce no label for the back
            // button.
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
        // With weight 1f, the title fills whatever width the back button and icons leave. On a 360
        // dp row with two 48 dp buttons, the title gets 264 dp.
        Text(text = title, modifier = Modifier.weight(1f))
        // The icons run in RowScope, so the caller can use weight or align on them.
        icons()
    }
}
