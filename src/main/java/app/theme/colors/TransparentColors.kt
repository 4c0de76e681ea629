package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The overlay (scrim) colour (app.colors2.Transparent in decompiled form).
 */
data class TransparentColors(
    @get:JvmName("getOverlay") val overlay: Color
)
