package chooseCity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import app.designsystem.navbar.Dimens

/**
 * Top bar action slot holding only a spacer of the navbar action width.
 */
object TopAppBarIconLambda : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Bits 0x11 equal 16 when the scope argument is unchanged; a skipping composer then reuses
        // output.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    467887307,
                    changed,
                    -1,
                    "com.example.app.feature.geolocation.presentation.components.ComposableSingletons\$ChooseCityContentKt.lambda\$467887307.<anonymous> (ChooseCityContent.kt:70)"
                )
            }
            // Spacer only, so the action area keeps its width without showing any icon.
            // invoke is not composable itself, so the spacer runs as a composable lambda on this
            // composer.
            val spacer: @Composable () -> Unit = { Spacer(Dimens.horizontalPadding) }
            @Suppress("UNCHECKED_CAST")
            (spacer as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
