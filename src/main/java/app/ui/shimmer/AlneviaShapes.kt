package app.ui.shimmer

import ui.shape.f_2
import ui.shape.g_2

/**
 * Defaults grow 4, 8, 12, 16, 24, 32 from extraSmall to promo.
 */
data class AlneviaShapes(
    val extraSmall: f_2 = g_2.a(4),
    val small: f_2 = g_2.a(8),
    val medium: f_2 = g_2.a(12),
    val large: f_2 = g_2.a(16),
    val extraLarge: f_2 = g_2.a(24),
    val promo: f_2 = g_2.a(32),
)
