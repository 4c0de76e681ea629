package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Background colours that stay the same in every theme mode (app.colors2.BgStatic in decompiled form).
 */
data class BgStaticColors(
    @get:JvmName("getWhite") val white: Color,
    @get:JvmName("getBlack") val black: Color
)
