package chooseCity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import l0.m0_2
import app.designsystem.navbar.Dimens

/**
 * Top bar action slot holding only a spacer of the navbar action width.
 */
object TopAppBarIconLambda : (m0_2, Composer, Int) -> Unit {
    override fun invoke(scope: m0_2, composer: Composer, changed: Int) {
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
            l0.f_2.a(Dimens.actionSpacer, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
