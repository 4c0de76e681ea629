package chooseCity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import designsystem.icon.Icon
import app.designsystem.icons.CrossDefaultOutlinedIcon

/**
 * Cross icon content; takes no parameters besides the composer.
 */
object ComposableLambdaA : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 3 of changed equal 2 when nothing changed, so a skipping composer reuses the
        // previous output.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1643681953,
                    changed,
                    -1,
                    "com.example.app.feature.geolocation.presentation.components.ComposableSingletons\$ChooseCityContentKt.lambda\$1643681953.<anonymous> (ChooseCityContent.kt:156)"
                )
            }
            // Drawn with default tint, unlike the search icon.
            Icon(null, null, CrossDefaultOutlinedIcon.getCrossDefaultOutlined(composer, 0), null, 0L, composer, 6, 26)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
