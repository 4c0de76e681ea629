package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The second brand's colours (app.colors2.ThirdBrand in decompiled form).
 */
data class BrandAlneviaColors(
    @get:JvmName("getBright") val bright: Color,
    @get:JvmName("getOrange") val orange: Color,
    @get:JvmName("getCoral") val coral: Color,
    @get:JvmName("getBlue") val blue: Color,
    @get:JvmName("getViolet") val violet: Color
)
