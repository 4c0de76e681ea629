/*
 * Holds two composable lambdas, each built once by composableLambdaInstance. The first only opens
 * and closes a trace section. The second takes the content padding from its caller and lays out a
 * Column that holds the SimReplacementIllustration image. That second lambda compares the padding
 * with the value the composer stored, so an unchanged padding can let the whole body be skipped.
 */
package my.beeline.selfservice.ui.`new`.welrenor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.illustrations.SimReplacementIllustration
import image.Image

/**
 * Cached composable lambdas used by ChangeSimStepFirstScreen.
 */
object `ComposableSingletons$ChangeSimStepFirstScreenKt` {
    /**
     * Between the two trace checks this body emits no layout, so running it only records trace
     * events, and only when tracing is on.
     */
    internal val `lambda$-1552148371`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1552148371,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1552148371,
                    i,
                    -1,
                    "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$ChangeSimStepFirstScreenKt.lambda\$-1552148371.<anonymous> (ChangeSimStepFirstScreen.kt:22)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>

    internal val `lambda$-1461461445`: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(
            -1461461445,
            false
        ) { contentPadding: PaddingValues, composer: Composer, i: Int ->
            // Marks whether the padding changed when the caller did not say so
            val dirty = if (i and 0x6 == 0) {
                // The composer decides only when the caller left bits 0x6 of i empty: it sets 0x4
                // if the padding changed and 0x2 if it stayed the same.
                i or (if (composer.changed(contentPadding)) 0x4 else 0x2)
            } else {
                i
            }
            // Worked example: i = 0 with an unchanged padding gives dirty = 0x2, and 0x2 and 0x13
            // = 0x2, which is not 0x12, so the body still runs. Skipping needs bit 0x10 set
            // together with 0x2 and a skipping composer.
            if (dirty and 0x13 != 0x12 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1461461445,
                        dirty,
                        -1,
                        "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$ChangeSimStepFirstScreenKt.lambda\$-1461461445.<anonymous> (ChangeSimStepFirstScreen.kt:24)"
                    )
                }
                Column(
                    modifier = Modifier.padding(contentPadding)
                ) {
                    // Size is applied before the top padding, so the 32 dp gap sits inside the 320
                    // dp box instead of adding to it.
                    Image(
                        SimReplacementIllustration(composer),
                        null,
                        Modifier.size(320.dp)
                            .padding(top = 32.dp),
                        null,
                        composer,
                        432,
                        120
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<PaddingValues, Composer, Int, Unit>
}
