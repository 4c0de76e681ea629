/*
 * Item content for a lazy list. For a given index it casts that element of itemList to PlanOption
 * and draws it with expandableCard, passing strings and itemCallbacks along. The change state of
 * scope and index is folded into a dirty mask, and the composer uses it to decide whether to run
 * or skip.
 */
package app.fmc.constructor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import localization.Translator
import kotlin.jvm.functions.Function4

class LazyItemContentLambda(
    val itemList: List<Any?>,
    val strings: Translator,
    val itemCallbacks: FmcConstructorViewModel
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // When the caller left scope's change bits unset, adds 4 if scope changed since the last
        // composition and 2 if it did not.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index is handled the same way, using 32 for changed and 16 for unchanged. So an
        // unchanged index with a skipping composer lets shouldExecute return false.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            // An element that is not a PlanOption throws ClassCastException here.
            val item = itemList[index] as PlanOption;
            composer.startReplaceGroup(-275767084)
            expandableCard(strings, item, itemCallbacks, composer, 0);
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
