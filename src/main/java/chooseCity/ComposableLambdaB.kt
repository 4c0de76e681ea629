package chooseCity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultLeftOutlinedIcon

/**
 * Back chevron icon content with no own parameters.
 */
object ComposableLambdaB : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With unchanged inputs and a skipping composer the group is skipped entirely.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1867580152,
                    changed,
                    -1,
                    "com.example.app.feature.geolocation.presentation.components.ComposableSingletons\$ChooseCityContentKt.lambda\$1867580152.<anonymous> (ChooseCityContent.kt:63)"
                )
            }
            // Uses the default icon tint.
            Icon(null, null, ChevronDefaultLeftOutlinedIcon.getChevronDefaultLeftOutlined(composer), null, 0L, composer, 6, 26)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
