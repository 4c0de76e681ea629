package app.designsystem.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.colors.SurfaceOnLevelColors

/**
 * Nesting depth of the design system's surfaces (the Kotlin form of `DepthKt.java`, whose Java
 * cannot read the palette's getters): a surface, card or scaffold provides depth + 1 to its
 * content, so the surfaces inside it take the next shade.
 */
val LocalDepth = compositionLocalOf { 0 }

/**
 * The surface colour for a depth: 0 gives lvl1, odd depths give lvl2 and even depths from 2 up
 * give lvl3.
 */
@Composable
@ReadOnlyComposable
fun atDepth(colors: SurfaceOnLevelColors, depth: Int): Color = when {
    depth == 0 -> colors.lvl1
    depth % 2 == 1 -> colors.lvl2
    else -> colors.lvl3
}
