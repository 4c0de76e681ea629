package app.theme.colors

import androidx.compose.ui.graphics.Color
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
    /**
     * Prints the background as "bg", unlike its property name; anything parsing this text must use
     * that key.
     */
    override fun toString(): String =
        "MainColors(brand=$brand, label=$label, bg=$background, surface=$surface, transparent=$transparent" +
            ", border=$border, action=$action, decorative=$decorative)"

    /** Fill of shimmer placeholder bars (the news feed's title bar): the first surface level. */
    val primaryPlaceholder: Color
        get() = surface.on.defaultColor.lvl1

    /** Fill of larger shimmer placeholder blocks (the news feed's picture): the second surface level. */
    val secondaryPlaceholder: Color
        get() = surface.on.defaultColor.lvl2
}
