/*
 * Scaffold content body that takes the inner padding and emits a full-size layout node, padded by
 * it and aligned to the top start, which holds a LazyColumn. The list scrolls with paddingState
 * and draws its content from a ResultCallback built from groups, strings and callbacks, which
 * stays remembered until one of those instances changes. The node is started, given its measure
 * policy, composition locals, key hash and modifier, filled with the list, and then closed with
 * endNode. The composer's group and node structure only balances if that order is kept.
 */
package app.fmc.constructor

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.compose.node.NodeUtils
import app.barcode.codec.ComposeUtils
import identification.start.ResultCallback
import localization.Translator
import kotlin.jvm.functions.Function3

class FmcConstructorScaffoldContent(
    val paddingState: LazyListState,
    val groups: ProductsState.SuccessState,
    val strings: Translator,
    val callbacks: FmcConstructorViewModel
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller left innerPadding's change bits unset, compares it with the last
        // composition. It records 4 if the padding differs and 2 if it is the same, and the skip
        // test below reads this result.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // With unchanged padding and a skipping composer, the node and its list are left as they
        // are.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    953892987,
                    changed,
                    -1,
                    "my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorContent.<anonymous> (FmcPricePlanConstructorScreen.kt:210)"
                )
            }
            val modifier = Modifier.fillMaxSize(1.0f).padding(innerPadding)
            // Children are placed at the top start, and min constraints are not passed down to
            // them because the flag is false.
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = ComposeUtils.currentCompositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            // Emitting a node needs an applier. When there is none, this path calls
            // ComposeUtils.invalidApplier and then throws a NullPointerException.
            if (composer.applier == null) {
                ComposeUtils.invalidApplier()
                throw NullPointerException()
            }
            // Box layout node wrapping the list
            composer.startReusableNode()
            // On first insertion a new node is created from the factory; on recomposition the
            // existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when it differs from the remembered value,
            // which avoids a redundant update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            composer.startReplaceGroup(-1746271574)
            val groups = this.groups
            var invalid = composer.changedInstance(groups)
            val strings = this.strings
            invalid = invalid or composer.changedInstance(strings)
            val callbacks = this.callbacks
            invalid = invalid or composer.changedInstance(callbacks)
            var content = composer.rememberedValue()
            // Any change to groups, strings or callbacks builds a new content lambda, so the list
            // redraws with the new data.
            if (invalid || content == Composer.Empty) {
                content = ResultCallback(groups, strings, 2, callbacks)
                composer.updateRememberedValue(content)
            }
            @Suppress("UNCHECKED_CAST")
            val listContent = content as Function1<LazyListScope, Unit>
            composer.endReplaceGroup()
            // Only the list state and the content are supplied; the remaining arguments are passed
            // as null or false.
            LazyColumn(null, paddingState, null, false, null, null, null, false, null, listContent, composer, 0, 509)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
