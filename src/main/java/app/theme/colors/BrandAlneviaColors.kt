package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The second brand's colours (app.colors2.ThirdBrand in decompiled form).
 */
data class BrandAlneviaColors(
    val bright: Color,
    val orange: Color,
    val coral: Color,
    val blue: Color,
    val violet: Color
)
