package app.theme

/**
 * The design-system theme's values (colors, typography, shapes) under the name its callers import.
 */
typealias AppTheme = theme.AppTheme
