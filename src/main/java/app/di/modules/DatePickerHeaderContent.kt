/*
 * Wraps a single composable content lambda in a box node, giving the box a boxAlignment measure
 * policy, the composition-local map, the composite key hash and a plain Modifier through the
 * ComposeNode companion setters, then invoking the content inside it. The node setup follows the
 * same sequence as the date entry container body, but with one child and no conditional layout.
 */
package app.di.modules

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.alignment.Alignments
import androidx.compose.runtime.internal.ComposableLambda
import app.layout.BoxLayouts
import ui.node.ComposeNode
import app.barcode.codec.ComposeUtils
import app.crashreport.ComposeNodeUpdater

/**
 * content is required and is invoked with a changed value of 0 once the box is configured.
 */
class DatePickerHeaderContent(@JvmField val content: ComposableLambda) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val i = (changedArg as Number).toInt()
        if (composer.q(i and 1, (i and 3) != 2)) {
            if (ComposerKt.h()) {
                ComposerKt.l("androidx.compose.material3.DatePickerHeader.<anonymous>.<anonymous> (DatePicker.kt:1836)", 1344395458, i, -1)
            }
            val alignmentKeys = Alignments.AlignmentKeys.boxAlignment
            val modifier2 = Modifier.Companion
            val measurePolicy = BoxLayouts.measurePolicy(alignmentKeys, false)
            val hash = ComposeUtils.compositeKeyHash(composer)
            val localMap = composer.o()
            val materialized = ComposedModifierKt.c(composer, modifier2)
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
            Updater.a(composer, measurePolicy, ComposeNode.ComposeNodeCompanion.setMeasurePolicy)
            Updater.a(composer, localMap, ComposeNode.ComposeNodeCompanion.setCompositionLocalMap)
            val block = ComposeNode.ComposeNodeCompanion.setCompositeKeyHash
            // The hash setter is skipped only when composer.h() is false and the stored hash
            // already equals hash.
            if (composer.h() || composer.y() != hash) {
                ComposeNodeUpdater.updateKeyHash(hash, composer, hash, block)
            }
            Updater.a(composer, materialized, ComposeNode.ComposeNodeCompanion.setModifier)
            this.content.invoke(composer, 0)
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
