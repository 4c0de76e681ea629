/*
 * Holds nine text-label colours plus the nested on-colour set. Each Color property has an explicit
 * JvmName because Color is an inline value class, and getters returning it would otherwise get
 * mangled names in Java. The nested on field does not need one. toString prints the fields in
 * declaration order.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class LabelColors(
    @get:JvmName("getPrimary") val primary: Color,
    @get:JvmName("getParagraph") val paragraph: Color,
    @get:JvmName("getSecondary") val secondary: Color,
    @get:JvmName("getTretiary") val tretiary: Color,
    @get:JvmName("getDisabled") val disabled: Color,
    @get:JvmName("getPositive") val positive: Color,
    @get:JvmName("getNegative") val negative: Color,
    @get:JvmName("getInformative") val informative: Color,
    @get:JvmName("getBeta") val beta: Color,
    val on: LabelOnColors
) {
    override fun toString(): String =
        "Label(primary=$primary, paragraph=$paragraph, secondary=$secondary, tretiary=$tretiary" +
            ", disabled=$disabled, positive=$positive, negative=$negative, informative=$informative" +
            ", beta=$beta, on=$on)"
}
