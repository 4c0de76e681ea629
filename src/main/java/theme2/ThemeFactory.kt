/*
 * Builds the app's component theme from a MainColors palette and offers a composition local to
 * hand it down the UI tree. createTheme maps action, border, label and input colors into the
 * button and input themes. The toggle theme comes from fixed Palette colors and one M_2 value, so
 * only the button and input parts follow the passed palette. The result has to be provided through
 * LocalAppColors before any composable reads it.
 */
package theme2

import Y0.M_2
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.colors.MainColors
import theme.AppTheme
import theming.ButtonTheme
import theming.IconTheme
import theming.InputTheme
import theming.ToggleTheme
import theming.LabelTheme
import theming.SurfaceTheme
import theming.ThemeSystem

object ThemeFactory {

    /**
     * Static local: reading it with no provider above calls error, throwing IllegalStateException
     * with "No theme provided"; changing the provided value recomposes the whole subtree below it.
     */
    val LocalAppColors = staticCompositionLocalOf<AppTheme> { error("No theme provided") }

    /**
     * Pure mapping with no caching, so each call creates a new AppTheme; the button's
     * transparentDisabled is the default action label color at 30% alpha.
     */
    fun createTheme(mainColors: MainColors): AppTheme =
        AppTheme(
            buttonTheme = ButtonTheme(
                themeSystem = ThemeSystem(
                    white = Palette.white,
                    black = Palette.black,
                    hovered = mainColors.action.label.hoveredColor,
                    pressed = mainColors.action.label.pressedColor,
                    disabled = mainColors.action.label.disabledColor,
                    transparentDisabled = mainColors.action.label.defaultColor.copy(alpha = 0.3f)
                ),
                icon = IconTheme(
                    defaultColor = mainColors.border.icon
                ),
                label = LabelTheme(
                    defaultColor = mainColors.label.button.defaultColor,
                    disabledColor = mainColors.label.button.disabledColor
                )
            ),
            inputTheme = InputTheme(
                focusedColor = mainColors.decorative.input.focused,
                unfocusedColor = mainColors.decorative.input.unfocused,
                text = mainColors.decorative.input.text,
                background = mainColors.decorative.input.background,
                label = mainColors.decorative.input.label
            ),
            toggleTheme = ToggleTheme(
                surface = SurfaceTheme(
                    background = when {
                        else -> {
                            // A when with only an else branch always yields this value.
                            Palette.surfaceBackground
                        }
                    },
                    active = Palette.surfaceActive,
                    inactive = Palette.surfaceInactive,
                    activeContent = Palette.black,
                    inactiveContent = Palette.white
                ),
                disabledSurface = SurfaceTheme(
                    background = when {
                        else -> {
                            // Alpha 0 makes the disabled toggle background fully transparent
                            // whatever M_2.f holds.
                            M_2.f.copy(alpha = 0.0f)
                        }
                    },
                    active = when {
                        else -> {
                            // Disabled active and inactive surfaces reuse the enabled colors at
                            // 20% and 80% alpha, while their content colors match the enabled
                            // surface.
                            Palette.surfaceActive.copy(alpha = 0.2f)
                        }
                    },
                    inactive = when {
                        else -> {
                            Palette.surfaceInactive.copy(alpha = 0.8f)
                        }
                    },
                    activeContent = Palette.black,
                    inactiveContent = Palette.white
                )
            )
        )
}
