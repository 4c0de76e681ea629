/*
 * Builds the scrollable body of the new-chat screen inside a pull-to-refresh Box, using the
 * padding passed in from the caller. The outer Box carries the refresh gesture and background.
 * Inside it, a padded Column holds two sections: a search section with SearchBar and a Divider,
 * and a titled section that ends with NewChatActions. The refresh Indicator is emitted last so it
 * sits above the Column. The viewModel supplies the refresh and search callbacks, which are
 * remembered so they keep the same instance while the viewModel does not change. Every
 * startReusableNode is closed by a matching endNode in reverse order, and that nesting decides
 * which node each child belongs to.
 */
package newchat

import actionlambdas.ActionReference
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.ui.common.PullRefreshUi
import composeutil.currentKeyHash
import composeutil.invalidApplier
import weldetec.changepassword.ForwardingReference
import nodeutil.updateKeyHash
import themes.InitiumThemeValues
import ui.divider.Divider
import kotlin.reflect.KFunction

/**
 * Composable content that receives PaddingValues, a Composer and a change-flags Int; it holds the
 * screen state and viewModel it reads while composing.
 */
class NewChatBodyContent(
    private val uiState: MutableState<NewChatViewModel.NewChatState>,
    private val viewModel: NewChatViewModel
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(p0: PaddingValues, p1: Composer, p2: Int) {
        var dirty = p2
        // When bits 1 and 2 of the flags are clear, the caller gave no verdict on p0, so it is
        // compared here: 4 means the padding changed, 2 means it is the same.
        if (dirty and 0b0110 == 0) {
            dirty = dirty or (if (p1.changed(p0)) 4 else 2)
        }
        // 0x13 masks bits 1, 2 and 16, and 18 is 2 plus 16. For example, flags of 18 (padding
        // same) while the composer is skipping reuse the previous output; a value of 4 or 20 falls
        // through and recomposes.
        if (dirty and 0x13 == 18 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Tracing runs only while a trace is recording, and the start here is paired with the
            // traceEventEnd at the bottom of the else branch.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1150588461,
                    dirty,
                    -1,
                    "my.beeline.hub.feature.messenger.ui.newchat.NewChatScreen.<anonymous> (NewChatScreen.kt:74)"
                )
            }
            // read so that this scope follows state changes
            uiState.value
            // A new ActionReference is built only on first composition (slot is Composer.Empty) or
            // when viewModel changed; otherwise the stored instance is reused, so rememberState
            // sees a stable onRefresh.
            p1.startReplaceableGroup(5004770)
            val changed = p1.changed(viewModel)
            var rememberedValue = p1.rememberedValue()
            val emptyAction = Composer.Empty
            if (changed || rememberedValue == emptyAction) {
                rememberedValue = ActionReference(6, viewModel)
                p1.updateRememberedValue(rememberedValue)
            }
            val onRefresh = rememberedValue as KFunction<*>
            p1.endReplaceableGroup()
            // The refreshing flag is passed as false. The same refreshState drives both the
            // pullRefresh modifier and the Indicator below.
            val refreshState = PullRefreshUi.rememberState(false, onRefresh as () -> Unit, p1, 0)
            val modifier = Modifier
            val modifier1 = modifier.fillMaxSize(1.0f)
            val _color = InitiumThemeValues.colors(p1, 0).surface.lvl1.fill
            // pullRefresh wraps the full-size background modifier, so a drag anywhere in the Box
            // feeds refreshState.
            val modifier2 = PullRefreshUi.pullRefresh(
                modifier1.background(_color.color, RectangleShape), refreshState)
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = currentKeyHash(p1)
            val localMap = p1.currentCompositionLocalMap
            val composed = p1.materialize(modifier2)
            val constructor = ComposeUiNode.Constructor
            // Nodes cannot be emitted without an applier, so composition stops here with an
            // exception instead of creating a node.
            if (p1.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // Box node holding the content and the refresh indicator
            p1.startReusableNode()
            // On first composition a new node is created; on later passes the node already in this
            // slot is reused and only its properties are updated.
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(p1).set(boxPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(p1).set(localMap, setLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only when inserting or when the stored value
            // differs, which skips a redundant node update on ordinary recompositions.
            if (p1.inserting || p1.rememberedValue() != keyHash) {
                updateKeyHash(keyHash, p1, keyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(p1).set(composed, setModifier)
            val boxScope = BoxScopeInstance
            // The padding from p0 is applied only to the inner Column, so the Box background and
            // refresh gesture still cover the padded area.
            val modifier4 = modifier.fillMaxSize(1.0f).padding(p0)
            val vertical = Arrangement.Top
            val horizontal = Alignment.Start
            val columnPolicy = columnMeasurePolicy(vertical, horizontal, p1, 0)
            val keyHash2 = currentKeyHash(p1)
            val localMap2 = p1.currentCompositionLocalMap
            val composed2 = p1.materialize(modifier4)
            if (p1.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            Updater<ComposeUiNode>(p1).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(localMap2, setLocals)
            if (p1.inserting || p1.rememberedValue() != keyHash2) {
                updateKeyHash(keyHash2, p1, keyHash2, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p1).set(composed2, setModifier)
            val modifier5 = modifier.background(
                InitiumThemeValues.colors(p1, 0).surface.lvl1.fill.color, RectangleShape)
            // spacedBy(8.dp) puts an 8 dp gap between the SearchBar and the Divider in the search
            // section.
            val rememberColumn = columnMeasurePolicy(Arrangement.spacedBy(8.dp), horizontal, p1, 6)
            val keyHash3 = currentKeyHash(p1)
            val localMap3 = p1.currentCompositionLocalMap
            val composed3 = p1.materialize(modifier5)
            if (p1.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // search field section
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            Updater<ComposeUiNode>(p1).set(rememberColumn, setMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(localMap3, setLocals)
            if (p1.inserting || p1.rememberedValue() != keyHash3) {
                updateKeyHash(keyHash3, p1, keyHash3, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p1).set(composed3, setModifier)
            val fillHeight = modifier.fillMaxWidth(1.0f)
            val spacing = 16.dp
            val padding = fillHeight.padding(horizontal = spacing)
            // The first SearchBar argument comes from viewModel.getLocalization(), while the
            // placeholder text comes from the localization held in uiState.
            val uiStateValue = viewModel.getLocalization()
            // Same remember pattern as the refresh callback: ForwardingReference is rebuilt only
            // when viewModel changes and is then cast to the String callback SearchBar takes.
            p1.startReplaceableGroup(5004770)
            val changed6 = p1.changed(viewModel)
            var rememberedValue5 = p1.rememberedValue()
            if (changed6 || rememberedValue5 == emptyAction) {
                rememberedValue5 = ForwardingReference(viewModel)
                p1.updateRememberedValue(rememberedValue5)
            }
            val function13 = rememberedValue5 as KFunction<*>
            p1.endReplaceableGroup()
            val localization = uiState.value.localization
            SearchBar(
                uiStateValue,
                function13 as (String) -> Unit,
                localization.searchPlaceholder,
                padding, p1, 3072)
            Divider(
                1, 384, 1, InitiumThemeValues.colors(
                    p1, 0).border.divider, p1, null)
            // Closes the search section, so the Divider stays its last child and the title section
            // becomes the next sibling in the outer Column.
            p1.endNode()
            // Background comes before padding(spacing), so the 16 dp inset lies inside the colored
            // area.
            val modifier6 = modifier.background(
                InitiumThemeValues.colors(p1, 0).surface.lvl1.fill.color, RectangleShape).padding(spacing)
            val columnPolicy3 = columnMeasurePolicy(Arrangement.spacedBy(spacing), horizontal, p1, 6)
            val keyHash4 = currentKeyHash(p1)
            val localMap4 = p1.currentCompositionLocalMap
            val composed4 = p1.materialize(modifier6)
            if (p1.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            // section with title and chat actions
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            Updater<ComposeUiNode>(p1).set(columnPolicy3, setMeasurePolicy)
            Updater<ComposeUiNode>(p1).set(localMap4, setLocals)
            if (p1.inserting || p1.rememberedValue() != keyHash4) {
                updateKeyHash(keyHash4, p1, keyHash4, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(p1).set(composed4, setModifier)
            val localization2 = uiState.value.localization
            val titleStyle = InitiumThemeValues.typography(p1, 0).subhead
                .copy(color = InitiumThemeValues.colors(p1, 0).text.primary)
            Text(
                localization2.sectionTitle,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                p1,
                0,
                0,
                65534
            )
            // NewChatActions follows the title inside the same section, so the 16 dp spacedBy gap
            // separates them.
            NewChatActions(viewModel, p1, 6)
            // The first endNode closes the title section and the second closes the padded Column,
            // which returns emission to the Box before the Indicator.
            p1.endNode()
            p1.endNode()
            uiState.value
            // Emitted after the Column so it draws on top, and aligned to TopCenter through the
            // Box scope.
            PullRefreshUi.Indicator(
                false,
                refreshState,
                with(boxScope) { modifier.align(Alignment.TopCenter) },
                0L,
                0L,
                p1,
                0
            )
            // Closes the outer Box opened at the top of the function.
            p1.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
