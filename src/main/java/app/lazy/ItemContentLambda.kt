/*
 * Supplies the per-item content of a lazy grid or lazy list, picking the branch by mode. Mode 0
 * reads an Account at the given index, marks it selected when it equals the value held in a
 * MutableState, and hands ChooseMonth a remembered selection callback; any other mode reads a
 * Story and hands StoryItem a remembered ProductClickAction. Both branches first work out change
 * flags for the scope and the index, skip the body when neither changed, and open and close their
 * replaceable groups in matching order. selectedAccountState holds a MutableState in mode 0 and a
 * (Story) -> Unit callback otherwise.
 */
package app.lazy

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.profile.contacts.Account
import app.showcase.stories2.Story
import app.stories2.ProductClickAction
import app.stories2.StoryItem
import kotlin.jvm.internal.Lambda

class ItemContentLambda(
    val selectedAccountState: Any?,
    val mode: Int,
    val accounts: List<*>,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * p1 is the item scope, p2 the item index, p3 the Composer and p4 the caller's change flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (mode) {
            0 -> {
                val scope = p1 as LazyGridItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                var flags = changedFlags
                // When bits 1–2 (mask 6) carry no information about the scope, the composer is
                // asked directly: 4 means changed and 2 means unchanged.
                if (changedFlags and 6 == 0)
                    flags = (if (composer.changed(scope)) 4 else 2) or changedFlags
                // The index is handled the same way in bits 4–5 (mask 0x30): 32 means changed and
                // 16 means unchanged.
                if (changedFlags and 0x30 == 0)
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                // The body is skipped only when the masked flags equal 0x92. For example, scope
                // unchanged (2) plus index unchanged (16) plus bit 0x80 gives 0x92, so control
                // goes to skipToGroupEnd.
                if (composer.shouldExecute(flags and 0x93 != 0x92, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(699646206, flags, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:542)")
                    }
                    // The grid is sized with the list's size in LambdaDispatcher, so the index
                    // stays in range; any element that is not an Account throws here.
                    val account = accounts[index] as Account
                    composer.startReplaceableGroup(-1516724245)
                    val selected = selectedAccountState as MutableState<Account?>
                    // Selection is decided by equals against the state's current value, so a null
                    // state selects nothing.
                    val isSelected = selected.value == account
                    composer.startReplaceableGroup(-1633490746)
                    val changed = composer.changedInstance(account)
                    var remembered = composer.rememberedValue()
                    // The callback is rebuilt only when the account instance changes or nothing
                    // has been stored yet, so recompositions reuse the same callback object.
                    if (changed || remembered == Composer.Empty) {
                        remembered = ItemSelectCallback(account, selected)
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceableGroup()
                    ChooseMonth(isSelected, account, remembered as () -> Unit, null, composer, 0)
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
            }
            else -> {
                val scope = p1 as LazyItemScope
                val storyIndex = p2 as Int
                val composer = p3 as Composer
                val changedFlags = p4 as Int
                var flags = changedFlags
                if (changedFlags and 6 == 0)
                    flags = (if (composer.changed(scope)) 4 else 2) or changedFlags
                if (changedFlags and 0x30 == 0)
                    flags = flags or (if (composer.changed(storyIndex)) 32 else 16)
                if (composer.shouldExecute(flags and 0x93 != 0x92, flags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, flags, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
                    }
                    // In this mode accounts must be an ArrayList of Story, or the cast throws.
                    val story = (accounts as ArrayList<*>)[storyIndex] as Story
                    composer.startReplaceableGroup(-857413770)
                    composer.startReplaceableGroup(-1633490746)
                    val onClick = selectedAccountState as (Story) -> Unit
                    // Because `or` does not short-circuit, both changed checks always run, which
                    // keeps the composer's slot reads in the same order on every composition.
                    val changed = composer.changed(onClick) or composer.changed(story)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered == Composer.Empty) {
                        remembered = ProductClickAction(onClick, story)
                        composer.updateRememberedValue(remembered)
                    }
                    composer.endReplaceableGroup()
                    // The remembered click action is passed to StoryItem as a plain () -> Unit.
                    StoryItem(story, remembered as () -> Unit, null, composer, 0)
                    composer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else composer.skipToGroupEnd()
            }
        }
    }
}
