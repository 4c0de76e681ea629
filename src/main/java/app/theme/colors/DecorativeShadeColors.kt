package app.theme.colors

/**
 * One decorative hue (its accent, a surface with the colour on it, and a fill with the colour on it): the design system's
 * [my.beeline.hub.designsystem.foundation.DecorativeColors], under the name this palette gives it.
 */
typealias DecorativeShadeColors = my.beeline.hub.designsystem.foundation.DecorativeColors
