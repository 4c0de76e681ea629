package chooseCity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import designsystem.icon.Icon
import app.designsystem.icons.MagnifyGlassDefaultIcon
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Search icon content tinted with the theme's secondary foreground color.
 */
object ComposableLambdaC : @Composable () -> Unit {
    // The Compose compiler adds the composer, the skip check and the trace
    // (ChooseCityContent.kt:147) to this body.
    @Composable
    override fun invoke() {
        // Reading the theme colors makes this icon recompose when the theme colors change.
        Icon(
            contentDescription = null,
            painter = MagnifyGlassDefaultIcon.getMagnifyGlassDefault(currentComposer),
            tint = InitiumTheme.colors.textColors.secondary
        )
    }
}
