package app.theme

import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * The design-system theme's values (colors, typography, shapes) under the name its callers import.
 */
typealias AppTheme = InitiumTheme
