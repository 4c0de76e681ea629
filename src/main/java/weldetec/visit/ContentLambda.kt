/*
 * Renders one of two composable bodies chosen by tag: tag 0 draws a visit date row for a lazy list
 * index, and any other tag draws navigation content for a back stack entry. Both branches read
 * their four arguments as a scope, a key value, the Composer and change flags. The three captured
 * values are inputs specific to each branch, and Unit is returned in every case.
 */
package weldetec.visit

import L0.b_2
import L0.e_2
import N0.h_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l1_2
import androidx.navigation.d_2
import app.order.WeldeTecOrderVisitDateItem
import d0.k_2
import kotlin.jvm.internal.Lambda
import n0.f_2
import app.nav.verification.E_2
import app.nav.verification.s_2

/** Four-argument composable lambda; [tag] selects which content it renders. */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    @JvmField val captured: Any?,
    @JvmField val captured2: Any?,
    @JvmField val tag: Int,
    @JvmField val captured3: Any?,
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (tag) {
            // Lazy list item: one row per visit date.
            0 -> {
                val itemScope = p1 as f_2
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Bits 6 carry what the caller already knows about the scope. When they are 0, the
                // composer is asked instead and gives 4 for changed or 2 for unchanged, so changed
                // 0 with a new scope yields 4.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changedInstance(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index gets 32 or 16 in the same way; continuing the example with an
                // unchanged index, dirty becomes 20.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // The second argument to composer.q is false only when dirty masked by 0x93 equals
                // 146, that is, bit 0 is clear and bits 2, 16 and 128 are set. Dirty 20 masks to
                // 16, so true is passed; when q returns false the group is skipped.
                if (composer.q(dirty and 1, (dirty and 0x93) != 146)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // captured must be the list of visit dates; an index outside that list throws.
                    val dateItem = (captured as List<*>)[index] as WeldeTecOrderVisitDateItem
                    composer.startReplaceableGroup(-68861583)
                    // captured2 must be a VisitDateTime.State; the row counts as selected when its
                    // dateKey equals the state's selectedDateKey.
                    val isSelected = dateItem.dateKey == (captured2 as VisitDateTime.State).selectedDateKey
                    composer.startReplaceableGroup(-1633490746)
                    val onDateSelected = captured3 as (Any?) -> Any?
                    val invalid = composer.changedInstance(onDateSelected) or composer.changed(dateItem)
                    var onClick = composer.rememberedValue()
                    // The click lambda is rebuilt only when the callback instance or the date item
                    // changed, or when the stored value equals Composer.Companion.a. Otherwise the
                    // remembered SelectDateAction is reused, so the same instance survives
                    // recompositions.
                    if (invalid || onClick === Composer.Companion.a) {
                        onClick = SelectDateAction(onDateSelected, dateItem)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Any?
                    composer.endReplaceableGroup()
                    // Null goes in as the fourth argument and 0 as the change flags.
                    VisitDateItem(dateItem, isSelected, onClickAction, null, composer, 0)
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // NavHost content: shows the matching visible back stack entry.
            else -> {
                val animatedScope = p1 as k_2
                // The entry may be null; when the flag in captured2 is true, it is used exactly as
                // given.
                val backStackEntry = p2 as d_2?
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(820763100, changed, -1, "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:689)")
                }
                var entry: d_2? = backStackEntry
                // When the flag is false, the entry is replaced by its last equal match among
                // the visible entries; no match leaves it null and nothing is drawn.
                if (!((captured2 as MutableState<*>).value as Boolean)) {
                    val visibleEntries = (captured3 as l1_2).value as List<*>
                    entry = visibleEntries.lastOrNull { backStackEntry == it as d_2 } as d_2?
                }
                if (entry != null) {
                    // The entry and animated scope are wrapped in E_2 and passed through e_2.c
                    // under a fixed key; the result goes to s_2.a together with captured cast to
                    // h_2.
                    val content: b_2 = e_2.c(-1263531443, composer, E_2(entry, animatedScope))
                    s_2.a(entry, captured as h_2, content, composer, 384)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        // Both branches end here, so callers always receive Unit.
        return Unit
    }
}
