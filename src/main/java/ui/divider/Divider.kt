@file:JvmName("DividerComposable")

package ui.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Full-width line, by default 1dp in the theme's border colour; DividerKt.java is the decompiled
 * form of the same composable.
 */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = InitiumTheme.colors.borderColors.default,
    thickness: Dp = 1.dp,
) {
    Box(modifier.fillMaxWidth().height(thickness).background(color))
}
