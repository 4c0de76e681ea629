/*
 * Renders one row of a lazy address list: it reads the AddressModel at the given index, shows its
 * name through SearchItem with a remembered click callback, and draws a padded divider under each
 * row except the one at listState's last index. Change bits for the item scope and the index
 * decide whether the body runs or the composer skips to the group's end.
 */
package address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.theme.colors.MainColors
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.divider.Divider
import theme.LocalAppColors

@OptIn(InternalComposeApi::class)
class IndexedItemContent(
    @JvmField val items: List<*>,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val listState: SnapshotStateList<*>,
) : Lambda<Unit>(4), (ItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: ItemScope, p2: Int, composer: Composer, flags: Int) {
        var flags = flags
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(p1)) 4 else 2)
        }
        if ((flags and 48) == 0) {
            flags = flags or (if (composer.changed(p2)) 32 else 16)
        }
        // parametersChanged is true as soon as either slot lacks its lower bit or bit 0 is set
        // (mask 147 against 146).
        if (composer.shouldExecute(parametersChanged = (flags and 147) != 146, flags = flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, flags, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)")
            }
            // A p2 outside items throws IndexOutOfBoundsException, and an element that is not an
            // AddressModel throws ClassCastException.
            val item = items[p2]
            val addressModel = item as AddressModel
            composer.startReplaceGroup(1884821015)
            composer.startReplaceGroup(-1633490746)
            val changedMask = composer.changed(onSelect)
            val rememberedModel = composer.changed(addressModel)
            val changed = changedMask or rememberedModel
            var cached = composer.rememberedValue()
            // The callback is rebuilt only when onSelect or the model changed, or nothing was
            // remembered, so recompositions of an unchanged row keep one lambda instance.
            if (changed || cached == Composer.Companion.Empty) {
                cached = { onSelect.invoke(addressModel) }
                composer.updateRememberedValue(cached)
            }
            val callback = cached as () -> Unit
            composer.endReplaceGroup()
            // Flags 0 leaves every slot open, so SearchItem compares the name and callback itself.
            SearchItem(0, composer, null, addressModel.name, callback)
            composer.startReplaceGroup(-1878857291)
            // The last-row test uses listState, not items, so both lists need the same size for
            // only the final row to lack a divider; an empty listState gives -1 and every row gets
            // one.
            val indexInRange = listState.lastIndex
            if (p2 != indexInRange) {
                composer.startReplaceGroup(-570432651)
                if (isTraceInProgress()) {
                    traceEventStart(-570432651, 0, -1, "com.example.app.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)")
                }
                val scheme: MainColors = composer.consume(LocalAppColors)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                val dividerColor = scheme.border.default
                val paddedModifier = Modifier.padding(horizontal = 16.dp)
                val divider: @Composable () -> Unit = { Divider(paddedModifier, dividerColor) }
                (divider as (Composer, Int) -> Unit).invoke(composer, 0)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
