package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Surface colours of the three elevation levels (app.colors2.SurfaceOnLevel in decompiled form).
 */
data class SurfaceOnLevelColors(
    val lvl1: Color,
    val lvl2: Color,
    val lvl3: Color
)
