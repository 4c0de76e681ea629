/*
 * Lays out the date entry container body: a full-width column holding a row with the optional
 * start and end slots, plus a divider in the column when any of the header, start or end slots is
 * present. The column and the row are set up the same way, each with a measure policy, composite
 * key hash, composition-local map and materialized modifier handed to the matching ComposeNode
 * companion setters. The start slot is wrapped in StartSlotContent and rendered under
 * startSlotStyle through TextStyleProvider, while the end slot is invoked unstyled. The divider
 * takes a value from dividerStyle.
 */
package app.di.modules

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.alignment.Alignments
import androidx.compose.runtime.internal.ComposableLambda
import app.composable.ComposableLambdas
import app.layout.Arrangements
import app.layout.ColumnLayouts
import app.layout.RowLayouts
import ui.node.ComposeNode
import app.barcode.codec.ComposeUtils
import app.text.SlotTextStyle
import app.crashreport.ComposeNodeUpdater

/**
 * Each slot may be null; headerSlot is never invoked here and only decides, with the other two,
 * whether the divider is drawn.
 */
class DateEntryContainerContent(
    @JvmField val startSlot: ComposableLambda?,
    @JvmField val endSlot: ComposableLambda?,
    @JvmField val headerSlot: ComposableLambda?,
    @JvmField val dividerStyle: DatePickerColors,
    @JvmField val startSlotStyle: SlotTextStyle
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // changedArg carries bit flags and only its two lowest bits are tested; e.g. 2 gives (2
        // and 1) = 0 and (2 and 3) != 2 as false, while 3 gives 1 and true.
        val intValue = (changedArg as Number).toInt()
        if (composer.q(intValue and 1, (intValue and 3) != 2)) {
            if (ComposerKt.h()) {
                ComposerKt.l(
                    "androidx.compose.material3.DateEntryContainer.<anonymous>.<anonymous> (DatePicker.kt:1512)",
                    -1658370654, intValue, -1
                )
            }
            val modifierCompanion = Modifier.Companion
            val columnModifier = SizeKt.e(modifierCompanion, 1.0f)
            // Column children stack from the top and align to the start edge.
            val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.AlignmentKeys.start, composer, 0)
            val columnHash = ComposeUtils.compositeKeyHash(composer)
            val columnLocalMap = composer.o()
            val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
            val factory = ComposeNode.ComposeNodeCompanion.constructor
            if (composer.l() == null) {
                ComposeUtils.invalidApplier()
            }
            composer.D()
            if (composer.h()) {
                composer.g(factory)
            } else {
                composer.p()
            }
            val setMeasurePolicy = ComposeNode.ComposeNodeCompanion.setMeasurePolicy
            Updater.a(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeNode.ComposeNodeCompanion.setCompositionLocalMap
            Updater.a(composer, columnLocalMap, setLocalMap)
            val block = ComposeNode.ComposeNodeCompanion.setCompositeKeyHash
            // The hash setter runs when composer.h() is true or the stored hash differs from
            // columnHash, so an unchanged hash is not written again.
            if (composer.h() || composer.y() != columnHash) {
                ComposeNodeUpdater.updateKeyHash(columnHash, composer, columnHash, block)
            }
            val setModifier = ComposeNode.ComposeNodeCompanion.setModifier
            Updater.a(composer, columnMaterialized, setModifier)
            val start = startSlot
            val end = endSlot
            // both slots spread apart, a lone start slot keeps to the start, otherwise the end
            val horizontalArrangement = if (start != null && end != null) {
                Arrangements.spaceBetween
            } else if (start != null) {
                Arrangements.start
            } else {
                Arrangements.end
            }
            val rowModifier = SizeKt.e(modifierCompanion, 1.0f)
            // centerVertically keeps start and end slots of different heights on one centre line.
            val rowPolicy = RowLayouts.measurePolicy(horizontalArrangement, Alignments.AlignmentKeys.centerVertically, composer, 48)
            val rowHash = ComposeUtils.compositeKeyHash(composer)
            val rowLocalMap = composer.o()
            val rowMaterialized = ComposedModifierKt.c(composer, rowModifier)
            if (composer.l() == null) {
                ComposeUtils.invalidApplier()
            }
            composer.D()
            if (composer.h()) {
                composer.g(factory)
            } else {
                composer.p()
            }
            Updater.a(composer, rowPolicy, setMeasurePolicy)
            Updater.a(composer, rowLocalMap, setLocalMap)
            if (composer.h() || composer.y() != rowHash) {
                ComposeNodeUpdater.updateKeyHash(rowHash, composer, rowHash, block)
            }
            Updater.a(composer, rowMaterialized, setModifier)
            // Each side of this if passes its own integer key to composer.N and closes with
            // composer.H, so both branches make the same pair of calls whether or not a start slot
            // exists.
            if (start != null) {
                composer.N(-516028300)
                val styledStart = ComposableLambdas.rememberLambda(-738208900, composer, StartSlotContent(start))
                TextStyleProvider.provide(startSlotStyle, styledStart, composer, 48)
                composer.H()
            } else {
                composer.N(-515838022)
                composer.H()
            }
            // The end slot's closing composer.H() is shared after the if and pairs with either
            // key; when end is null only the key call is made.
            if (end == null) {
                composer.N(-515799087)
            } else {
                composer.N(260455984)
                end.invoke(composer, 0)
            }
            composer.H()
            composer.s()
            // Example: with only headerSlot set, the row is empty but the divider is still drawn;
            // with all three slots null, no divider follows the row.
            if (headerSlot == null && start == null && end == null) {
                composer.N(-250278922)
                composer.H()
            } else {
                composer.N(-250361568)
                HorizontalDividers.draw(0.0f, 0, 3, dividerStyle.x, composer, null)
                composer.H()
            }
            composer.s()
            if (ComposerKt.h()) {
                ComposerKt.k()
            }
        } else {
            composer.F()
        }
        return Unit
    }
}
