/*
 * Keeps one composable lambda whose body draws the design-system Icon with the
 * CrossDefaultOutlinedIcon image, built once by composableLambdaInstance so callers get the same
 * instance on every recomposition.
 */
package my.beeline.selfservice.ui.`new`.welrenor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import designsystem.icon.Icon
import app.designsystem.icons.CrossDefaultOutlinedIcon

/**
 * Cached composable lambdas used by ChangeSimBS.
 */
object `ComposableSingletons$ChangeSimBSKt` {
    /**
     * The body runs unless the low two bits of i are exactly 0x2 while the composer is skipping;
     * in that case skipToGroupEnd leaves the earlier icon in place.
     */
    internal val `lambda$-1844543805`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1844543805,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1844543805,
                    i,
                    -1,
                    "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$ChangeSimBSKt.lambda\$-1844543805.<anonymous> (ChangeSimBS.kt:49)"
                )
            }
            // Trace events wrap this call only while a trace is in progress, so ordinary runs pay
            // for just the two checks.
            Icon(null, null, CrossDefaultOutlinedIcon(composer, 0), null, 0L, composer, 6, 26)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>
}
