/*
 * Holds three composable lambdas that draw small fixed pieces of UI: a CircularProgressIndicator,
 * an Icon showing ChevronDefaultRightOutlinedIcon that is given the text "Navigate to the
 * settings", and a Text call. None of them takes parameters, so each decides whether to run only
 * from the low two bits of i and whether the composer is skipping. composableLambdaInstance builds
 * each one once, so callers keep the same instance across recompositions.
 */
package my.beeline.selfservice.ui.`new`.welrenor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import designsystem.icon.Icon
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text

/**
 * Cached composable lambdas used by NewDeliveryTypesFragment.
 */
object `ComposableSingletons$NewDeliveryTypesFragmentKt` {
    /**
     * The indicator gets nulls and 0.0f as its first three arguments. When the composer is
     * skipping and the low bits of i are 0x2, skipToGroupEnd keeps the indicator drawn last time.
     */
    internal val `lambda$751174322`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        751174322,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    751174322,
                    i,
                    -1,
                    "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$NewDeliveryTypesFragmentKt.lambda\$751174322.<anonymous> (NewDeliveryTypesFragment.kt:167)"
                )
            }
            CircularProgressIndicator(null, null, 0.0f, composer, 0, 31)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>

    internal val `lambda$738799078`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        738799078,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    738799078,
                    i,
                    -1,
                    "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$NewDeliveryTypesFragmentKt.lambda\$738799078.<anonymous> (NewDeliveryTypesFragment.kt:224)"
                )
            }
            // ChevronDefaultRightOutlinedIcon takes the composer, so it runs inside this lambda's
            // group and only when the body is not skipped.
            Icon(
                "Navigate to the settings",
                null,
                ChevronDefaultRightOutlinedIcon(composer),
                null,
                0L,
                composer,
                6,
                26
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>

    internal val `lambda$-1364005564`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1364005564,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1364005564,
                    i,
                    -1,
                    "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$NewDeliveryTypesFragmentKt.lambda\$-1364005564.<anonymous> (NewDeliveryTypesFragment.kt:220)"
                )
            }
            // Text gets fixed arguments on every run: a literal first value followed by nulls,
            // zeros and false. None of its input depends on i or on the composer's state.
            Text(
                "",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                6,
                0,
                131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>
}
