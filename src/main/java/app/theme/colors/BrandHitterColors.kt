package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The music brand's colours (app.colors2.SecondBrand in decompiled form).
 */
data class BrandHitterColors(
    @get:JvmName("getDeep") val deep: Color,
    @get:JvmName("getPure") val pure: Color
)
