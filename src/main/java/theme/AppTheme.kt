/*
 * Gives screens the design-system palette, text styles and corner shapes through composition
 * locals, which are read through the AppTheme object's getters. The AppTheme function only wraps
 * content in InitiumTheme and provides neither of this file's locals. Colours therefore fall back
 * to lightMainColors, and typography falls back to a default AppTypography. The private helpers
 * shade and states build the decorative and action colour groups from raw ARGB longs, deriving the
 * repeated and disabled colours.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.colors.ActionColors
import app.theme.colors.ActionStateColors
import app.theme.colors.BackgroundColors
import app.theme.colors.BgStaticColors
import app.theme.colors.BrandAlneviaColors
import app.theme.colors.BrandColors
import app.theme.colors.BrandHitterColors
import app.theme.colors.DecorativeColors
import app.theme.colors.DecorativeShadeColors
import app.theme.colors.LabelColors
import app.theme.colors.LabelOnColors
import app.theme.colors.MainColors
import app.theme.colors.PrimaryBrandColors
import app.theme.colors.SurfaceColors
import app.theme.colors.SurfaceOnColors
import app.theme.colors.SurfaceOnLevelColors
import app.theme.colors.TransparentColors
import my.beeline.hub.designsystem.foundation.BorderColors
import my.beeline.hub.designsystem.foundation.InitiumShapes
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.LocalInitiumShapes

/**
 * The design-system theme the screens read: the palette ([MainColors]), the text styles
 * ([AppTypography]) and the corner shapes ([InitiumShapes]) of the nearest provider.
 */
object AppTheme {

    /**
     * Each getter is read-only composable: it reads a local's current value without creating a
     * group of its own, so it can only be called from composable code.
     */
    val colors: MainColors
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalAppTypography.current

    /**
     * Shapes come from the design system's own local rather than from one declared here.
     */
    val shapes: InitiumShapes
        @Composable
        @ReadOnlyComposable
        get() = LocalInitiumShapes.current
}

/**
 * Screen theme wrapper: content runs inside the app's design-system theme (InitiumTheme); the
 * palette and text styles above come from their locals' defaults.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    InitiumTheme(content)
}

/**
 * This is a static local, so providing a new value recomposes the whole provided subtree rather
 * than only the readers. The default sits in a lambda because lightMainColors is initialised later
 * in this file. The lambda reads it only when the local is first used without a provider, which
 * happens after all of the file's initialisers have run.
 */
val LocalAppColors = staticCompositionLocalOf { lightMainColors }

/**
 * Fill repeats accent, and onFill is always white. For yellow, accent and fill are both
 * 0xFFFFC800, and content on the fill is drawn white.
 */
private fun shade(accent: Long, surface: Long, onSurface: Long) = DecorativeShadeColors(
    accent = Color(accent),
    surface = Color(surface),
    onSurface = Color(onSurface),
    fill = Color(accent),
    onFill = Color.White,
)

/**
 * Only disabled is derived, as the default colour at alpha 0.4; hovered and pressed are taken as
 * given. For accent, 0xFFFFC800 becomes the same yellow at 40% opacity.
 */
private fun states(color: Long, hovered: Long, pressed: Long) = ActionStateColors(
    defaultColor = Color(color),
    hovered = Color(hovered),
    pressed = Color(pressed),
    disabled = Color(color).copy(alpha = 0.4f),
)

/**
 * Placeholder palette: no colour values are in the sources, so these plain colours only keep text
 * readable on its background and tell the states and tones apart.
 */
val lightMainColors = MainColors(
    brand = BrandColors(
        primary = PrimaryBrandColors(bright = Color(0xFFFFC800), black = Color(0xFF1A1A1A)),
        alnevia = BrandAlneviaColors(
            bright = Color(0xFF7B3FE4),
            orange = Color(0xFFFF8A00),
            coral = Color(0xFFFF6F61),
            blue = Color(0xFF2F80ED),
            violet = Color(0xFF9B51E0),
        ),
        hitter = BrandHitterColors(deep = Color(0xFF3D1A78), pure = Color(0xFF8A2BE2)),
    ),
    label = LabelColors(
        primary = Color(0xFF1A1A1A),
        paragraph = Color(0xFF333333),
        secondary = Color(0xFF666666),
        tretiary = Color(0xFF8C8C8C),
        disabled = Color(0xFFB3B3B3),
        positive = Color(0xFF2E7D32),
        negative = Color(0xFFC62828),
        informative = Color(0xFF1565C0),
        beta = Color(0xFF6A1B9A),
        on = LabelOnColors(
            color = Color.White,
            accent = Color(0xFF1A1A1A),
            neutral = Color(0xFF1A1A1A),
            black = Color.White,
            inverse = Color.White,
            brand = Color(0xFF1A1A1A),
        ),
    ),
    background = BackgroundColors(
        defaultColor = Color(0xFFF2F2F2),
        elevatedColor = Color.White,
        inverseColor = Color(0xFF1A1A1A),
        staticColor = BgStaticColors(white = Color.White, black = Color(0xFF1A1A1A)),
    ),
    surface = SurfaceColors(
        on = SurfaceOnColors(
            defaultColor = SurfaceOnLevelColors(Color.White, Color(0xFFF2F2F2), Color(0xFFE6E6E6)),
            blackColor = SurfaceOnLevelColors(Color(0xFF1A1A1A), Color(0xFF333333), Color(0xFF4D4D4D)),
        ),
    ),
    transparent = TransparentColors(overlay = Color(0x99000000)),
    border = BorderColors(
        default = Color(0xFFCCCCCC),
        disabled = Color(0xFFE6E6E6),
        negative = Color(0xFFC62828),
        positive = Color(0xFF2E7D32),
        accent = Color(0xFFFFC800),
        informative = Color(0xFF1565C0),
    ),
    action = ActionColors(
        accent = states(0xFFFFC800, 0xFFFFB300, 0xFFE6A000),
        accentAlnevia = states(0xFF7B3FE4, 0xFF6A30D0, 0xFF5A24B8),
        neutral = states(0xFFE6E6E6, 0xFFD9D9D9, 0xFFCCCCCC),
        negative = states(0xFFC62828, 0xFFB71C1C, 0xFF9A1515),
    ),
    decorative = DecorativeColors(
        yellow = shade(0xFFFFC800, 0xFFFFF4CC, 0xFF665000),
        red = shade(0xFFE53935, 0xFFFDE0DF, 0xFF7A1412),
        green = shade(0xFF43A047, 0xFFDFF2E0, 0xFF1B4D1D),
        blue = shade(0xFF1E88E5, 0xFFDCEBFA, 0xFF0D3C66),
        orange = shade(0xFFFB8C00, 0xFFFEEBD1, 0xFF6B3B00),
        violet = shade(0xFF8E24AA, 0xFFF1DDF6, 0xFF4A1259),
        teal = shade(0xFF00897B, 0xFFD4EEEB, 0xFF00453E),
        pink = shade(0xFFD81B60, 0xFFF9DCE7, 0xFF6D0D30),
        gray = shade(0xFF757575, 0xFFEDEDED, 0xFF333333),
        coral = shade(0xFFFF7043, 0xFFFFE4DB, 0xFF7A2A10),
    ),
)
