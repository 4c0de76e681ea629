/*
 * Emits the top bar area of the new-chat screen as a Column with one InitiumTopAppBar child. The
 * title slot is filled by NewChatTopBarTitle, built from textState. The third slot is filled by
 * ScreenLambda built with the viewModel. Each slot lambda is passed through restartableComposable
 * with its own key and the current composer. The Column node is opened and closed within the same
 * call.
 */
package newchat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.designsystem.navbar.InitiumTopAppBar
import composeutil.currentKeyHash
import composeutil.invalidApplier
import lambdautil.restartableComposable
import nodeutil.updateKeyHash
import screenlambdas.ScreenLambda

class NewChatScreenContent(
    private val textState: MutableState<*>,
    private val viewModel: NewChatViewModel
) : (Composer, Int) -> Unit {
    override fun invoke(p0: Composer, p1: Int) {
        // The body runs unless the low two flag bits equal 0b0010 while the composer is skipping;
        // for example p1 = 2 with skipping true goes straight to skipToGroupEnd.
        if (p1 and 0b0011 != 0b0010 || !p0.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -496519547,
                    p1,
                    -1,
                    "my.beeline.hub.feature.messenger.ui.newchat.NewChatScreen.<anonymous> (NewChatScreen.kt:59)"
                )
            }
            val modifier = Modifier
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, p0, 0)
            val keyHash = currentKeyHash(p0)
            val localMap = p0.currentCompositionLocalMap
            val composed = p0.materialize(modifier)
            val constructor = ComposeUiNode.Constructor
            if (p0.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            p0.startReusableNode()
            if (p0.inserting) {
                p0.createNode(constructor)
            } else {
                p0.useNode()
            }
            Updater<ComposeUiNode>(p0).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(p0).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when the stored value differs from the
            // current one.
            if (p0.inserting || p0.rememberedValue() != keyHash) {
                updateKeyHash(keyHash, p0, keyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p0).set(composed, ComposeUiNode.SetModifier)
            // The title and trailing slots use distinct keys, so each keeps its own slot position
            // when the bar recomposes.
            InitiumTopAppBar(
                restartableComposable(1227078508, p0, NewChatTopBarTitle(textState)),
                null,
                restartableComposable(991804970, p0, ScreenLambda(3, viewModel)),
                null,
                0L,
                0L,
                0.0f,
                p0,
                390,
                122
            )
            // Closes the Column, so the app bar is its only child.
            p0.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p0.skipToGroupEnd()
        }
    }
}
