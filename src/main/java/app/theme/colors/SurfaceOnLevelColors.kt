package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Surface colours of the three elevation levels (app.colors2.SurfaceOnLevel in decompiled form).
 */
data class SurfaceOnLevelColors(
    @get:JvmName("getLvl1") val lvl1: Color,
    @get:JvmName("getLvl2") val lvl2: Color,
    @get:JvmName("getLvl3") val lvl3: Color
)
