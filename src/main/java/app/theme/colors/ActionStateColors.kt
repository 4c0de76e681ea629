package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * An action's colour in each interaction state (the group that app.colors2.ActionState holds in decompiled form).
 */
data class ActionStateColors(
    @get:JvmName("getDefaultColor") val defaultColor: Color,
    @get:JvmName("getHovered") val hovered: Color,
    @get:JvmName("getPressed") val pressed: Color,
    @get:JvmName("getDisabled") val disabled: Color
)
