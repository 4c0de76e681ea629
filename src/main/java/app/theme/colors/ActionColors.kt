/*
 * Groups four action colour-state sets (accent, accent alnevia, neutral, negative); toString
 * labels the whole group Action.
 */
package app.theme.colors

data class ActionColors(
    val accent: ActionStateColors,
    val accentAlnevia: ActionStateColors,
    val neutral: ActionStateColors,
    val negative: ActionStateColors
) {
    override fun toString(): String =
        "Action(accent=$accent, accentAlnevia=$accentAlnevia, neutral=$neutral, negative=$negative)"
}
