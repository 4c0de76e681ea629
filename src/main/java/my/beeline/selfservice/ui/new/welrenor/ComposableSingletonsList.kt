/*
 * Holds five composable lambdas that feed ListScreen. Two item lambdas show a String through
 * TextItem, one draws an inset Divider, and two call ListScreen: one with ten fixed strings and
 * one with an empty list. The ten-string call passes the first item lambda and the divider lambda.
 * The empty-list call passes the second item lambda and null where the divider lambda went.
 * Because composableLambdaInstance builds each lambda once, ListScreen gets the same instances on
 * every recomposition.
 */
package my.beeline.selfservice.ui.`new`.welrenor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.rgbColor
import ui.divider.Divider

/**
 * Cached composable lambdas used by the list screen and its previews.
 */
object `ComposableSingletons$ListKt` {
    /**
     * This item lambda is used by the ten-string call. It asks the composer whether item changed
     * only when the caller left bits 0x6 of i empty, and marks the result as 0x4 for changed or
     * 0x2 for unchanged.
     */
    internal val `lambda$-842427238`: Function3<String, Composer, Int, Unit> =
        composableLambdaInstance(
            -842427238,
            false
        ) { item: String, composer: Composer, i: Int ->
            val dirty = if (i and 0x6 == 0) {
                i or (if (composer.changed(item)) 0x4 else 0x2)
            } else {
                i
            }
            if (dirty and 0x13 != 0x12 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -842427238,
                        dirty,
                        -1,
                        "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$ListKt.lambda\$-842427238.<anonymous> (List.kt:101)"
                    )
                }
                // Shifting dirty left by three and masking with 0x70 moves the item's 0x2–0x8 bits
                // into 0x10–0x40, so a changed item (0x4) reaches TextItem as 0x20.
                TextItem(null, item, null, composer, dirty shl 3 and 0x70, 5)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else composer.skipToGroupEnd()
        } as Function3<String, Composer, Int, Unit>

    /**
     * This lambda draws a Divider in rgbColor(222, 225, 232) with 16 dp of horizontal padding. It
     * takes no parameters, so only the low bits of i and the composer's skipping state decide
     * whether it runs.
     */
    internal val `lambda$-825961428`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -825961428,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -825961428,
                    i,
                    -1,
                    "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$ListKt.lambda\$-825961428.<anonymous> (List.kt:103)"
                )
            }
            Divider(
                1,
                438,
                0,
                rgbColor(222, 225, 232),
                composer,
                Modifier.padding(horizontal = 16.dp)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>

    internal val `lambda$-1167643023`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1167643023,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1167643023,
                    i,
                    -1,
                    "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$ListKt.lambda\$-1167643023.<anonymous> (List.kt:87)"
                )
            }
            // This call passes fillMaxSize and the strings "Test" through "Test - 9" with the two
            // lambdas declared above. Object properties initialize in declaration order, so those
            // fields must stay above this one.
            ListScreen(
                Modifier.fillMaxSize(),
                null,
                listOf(
                    "Test",
                    "Test - 1",
                    "Test - 2",
                    "Test - 3",
                    "Test - 4",
                    "Test - 5",
                    "Test - 6",
                    "Test - 7",
                    "Test - 8",
                    "Test - 9"
                ),
                `lambda$-842427238`,
                `lambda$-825961428`,
                composer,
                28038,
                2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>

    /**
     * This second item lambda is used by the empty-list call. Its change check on item works the
     * same way as the first item lambda's.
     */
    internal val `lambda$1746854131`: Function3<String, Composer, Int, Unit> =
        composableLambdaInstance(
            1746854131,
            false
        ) { item: String, composer: Composer, i: Int ->
            val dirty = if (i and 0x6 == 0) {
                i or (if (composer.changed(item)) 0x4 else 0x2)
            } else {
                i
            }
            if (dirty and 0x13 != 0x12 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1746854131,
                        dirty,
                        -1,
                        "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$ListKt.lambda\$1746854131.<anonymous> (List.kt:120)"
                    )
                }
                // Unlike the first item lambda, this call passes a fillMaxWidth modifier, ORs 6
                // into the shifted item bits and gives 4 instead of 5 as its last argument.
                TextItem(
                    Modifier.fillMaxWidth(),
                    item,
                    null,
                    composer,
                    dirty shl 3 and 0x70 or 6,
                    4
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else composer.skipToGroupEnd()
        } as Function3<String, Composer, Int, Unit>

    internal val `lambda$1509610876`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1509610876,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0x3 != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1509610876,
                    i,
                    -1,
                    "my.beeline.selfservice.ui.new.welrenor.ComposableSingletons\$ListKt.lambda\$1509610876.<anonymous> (List.kt:117)"
                )
            }
            // This call passes an empty list and null in the divider position. It references
            // lambda$1746854131, which is declared just above and is therefore already set when
            // this field initializes.
            ListScreen(
                Modifier.fillMaxSize(),
                null,
                emptyList<String>(),
                `lambda$1746854131`,
                null,
                composer,
                3462,
                18
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else composer.skipToGroupEnd()
    } as Function2<Composer, Int, Unit>
}
