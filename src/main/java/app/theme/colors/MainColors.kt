/*
 * Top-level palette made of the brand, label, background, surface, transparent, border, action and
 * decorative groups. Equality and copy come from the data class. toString nests each group's own
 * shortened output and labels background as bg.
 */
package app.theme.colors

import my.beeline.hub.designsystem.foundation.BorderColors

data class MainColors(
    val brand: BrandColors,
    val label: LabelColors,
    val background: BackgroundColors,
    val surface: SurfaceColors,
    val transparent: TransparentColors,
    val border: BorderColors,
    val action: ActionColors,
    val decorative: DecorativeColors
) {
    override fun toString(): String =
        "MainColors(brand=$brand, label=$label, bg=$background, surface=$surface, transparent=$transparent" +
            ", border=$border, action=$action, decorative=$decorative)"
}
