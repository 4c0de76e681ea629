package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The main brand's colours (app.colors2.MainBrand in decompiled form).
 */
data class PrimaryBrandColors(
    @get:JvmName("getBright") val bright: Color,
    @get:JvmName("getBlack") val black: Color
)
