package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * An action's colour in each interaction state (the group that app.colors2.ActionState holds in decompiled form).
 */
data class ActionStateColors(
    val defaultColor: Color,
    val hovered: Color,
    val pressed: Color,
    val disabled: Color
)
