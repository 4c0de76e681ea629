package chooseCity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import designsystem.icon.Icon
import app.designsystem.icons.MagnifyGlassDefaultIcon
import locals.LocalColors
import theme2.AppColors

/**
 * Search icon content tinted with the theme's secondary foreground color.
 */
object ComposableLambdaC : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Unchanged inputs with a skipping composer skip the whole group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1948951307,
                    changed,
                    -1,
                    "com.example.app.feature.geolocation.presentation.components.ComposableSingletons\$ChooseCityContentKt.lambda\$1948951307.<anonymous> (ChooseCityContent.kt:147)"
                )
            }
            val searchIcon = MagnifyGlassDefaultIcon.getMagnifyGlassDefault(composer)
            // Theme colors read directly from the composition local
            composer.startReplaceGroup(-570432651)
            if (isTraceInProgress()) {
                traceEventStart(
                    -570432651,
                    0,
                    -1,
                    "com.example.app.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)"
                )
            }
            // Reading the local makes this icon recompose when the theme colors change.
            val colors: AppColors = composer.consume(LocalColors)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            Icon(null, null, searchIcon, null, colors.foreground.secondary, composer, 6, 10)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
