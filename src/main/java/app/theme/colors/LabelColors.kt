package app.theme.colors

import androidx.compose.ui.graphics.Color

data class LabelColors(
    val primary: Color,
    val paragraph: Color,
    val secondary: Color,
    val tretiary: Color,
    val disabled: Color,
    val positive: Color,
    val negative: Color,
    val informative: Color,
    val beta: Color,
    val on: LabelOnColors
) {
    /**
     * Keeps the spelling "tretiary" so the printed label matches the property name.
     */
    override fun toString(): String =
        "Label(primary=$primary, paragraph=$paragraph, secondary=$secondary, tretiary=$tretiary" +
            ", disabled=$disabled, positive=$positive, negative=$negative, informative=$informative" +
            ", beta=$beta, on=$on)"
}
