/*
 * Renders the main area of the new-chat screen for a given NewChatState, choosing among three
 * layouts. While the state is loading it shows Loading. When it is not loading and the viewModel
 * reports an active search, it shows a clipped LazyColumn that scrolls with the supplied
 * listState. Its items come from a remembered NewsScreenLambda built from textState and viewModel.
 * Otherwise it shows a centered Box with an image, a description and a full-width button wired to
 * viewModel.onPermissionClick. Each branch sits in its own replaceable group with its own key, so
 * switching branches discards the old branch's slots instead of reusing them for a different
 * layout.
 */
package newchat

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.text.Text
import app.news.ui.NewsScreenLambda
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import composeutil.currentKeyHash
import composeutil.invalidApplier
import nodeutil.updateKeyHash
import theme.LocalAppColors
import themes.InitiumThemeValues
import kotlin.reflect.KFunction

/**
 * Composable content parameterized by NewChatState; listState and textState come from the caller,
 * so scroll position and text survive when this lambda recomposes.
 */
class NewChatContent(
    private val viewModel: NewChatViewModel,
    private val listState: LazyListState,
    private val textState: MutableState<*>
) : (NewChatViewModel.NewChatState, Composer, Int) -> Unit {

    override fun invoke(p1: NewChatViewModel.NewChatState, p2: Composer, p3: Int) {
        var dirty = p3
        // When bits 1 and 2 are clear, p1 is compared here: 0b0100 marks the state as changed,
        // 0b0010 as the same.
        if (dirty and 0b0110 == 0) {
            dirty = dirty or (if (p2.changed(p1)) 0b0100 else 0b0010)
        }
        // This is the inverse of a skip test: the body runs unless the masked flags equal 18
        // (state same) while the composer is skipping, in which case the else branch skips to the
        // group end.
        if (dirty and 0x13 != 18 || !p2.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1400694036,
                    dirty,
                    -1,
                    "my.beeline.hub.feature.messenger.ui.newchat.Content.<anonymous> (NewChatScreen.kt:151)"
                )
            }
            // A loading state shows only the Loading composable; the search flag is not consulted
            // in this case.
            if (p1.isLoading) {
                p2.startReplaceableGroup(1826279277)
                Loading(
                    null,
                    0,
                    p2,
                    1
                )
                p2.endReplaceableGroup()
            } else {
                val emptyAction = Composer.Empty
                val modifier = Modifier
                // Each layout opens a replaceable group with its own key, so a change of branch
                // between passes removes the previous branch's nodes instead of patching them.
                if (!p1.isLoading && viewModel.isSearchActive()) {
                    p2.startReplaceableGroup(1826421846)
                    // RoundedCornerShape with an Int takes a percentage, so the corners round to
                    // 16 percent of the list size.
                    val modifier2 = modifier.clip(RoundedCornerShape(16))
                    // The theme colors are read from LocalAppColors inside their own traced group;
                    // the surface fill is then used as the list background.
                    p2.startReplaceableGroup(-570432651)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -570432651,
                            0,
                            -1,
                            "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)"
                        )
                    }
                    val colors = p2.consume(LocalAppColors)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    p2.endReplaceableGroup()
                    val _color = colors.surface.lvl1.fill
                    val modifier3 = modifier2.background(_color.color, RectangleShape)
                    p2.startReplaceableGroup(-1633490746)
                    // The non-short-circuit or makes both changed() checks run on every pass, so
                    // both comparisons are always evaluated; the content lambda is rebuilt if
                    // either textState or viewModel changes.
                    val changed3 = p2.changed(textState) or p2.changed(viewModel)
                    var rememberedValue = p2.rememberedValue()
                    if (changed3 || rememberedValue == emptyAction) {
                        rememberedValue = NewsScreenLambda(textState, 10, viewModel)

                        p2.updateRememberedValue(rememberedValue)
                    }
                    val function1 = rememberedValue as LazyListScope.() -> Unit
                    p2.endReplaceableGroup()
                    // listState comes from the caller, so the scroll position survives
                    // recomposition and switches between the loading and search branches.
                    LazyColumn(
                        modifier3,
                        listState,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        function1,
                        p2,
                        0,
                        508
                    )
                    p2.endReplaceableGroup()
                } else if (!p1.isLoading && !viewModel.isSearchActive()) {
                    p2.startReplaceableGroup(1827644114)
                    val modifier5 = modifier.fillMaxSize(1.0f)
                    val center = Alignment.Center
                    // The Box centers its child, which puts the whole permission column in the
                    // middle of the available space.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val keyHash = currentKeyHash(p2)
                    val localMap = p2.currentCompositionLocalMap
                    val modifier6 = p2.materialize(modifier5)
                    val constructor = ComposeUiNode.Constructor
                    if (p2.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // Box node that centers the permission prompt
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(p2).set(boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(p2).set(localMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (p2.inserting || p2.rememberedValue() != keyHash) {
                        updateKeyHash(keyHash, p2, keyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(p2).set(modifier6, setModifier)
                    val modifier7 = with(BoxScopeInstance) { modifier.align(center) }
                    // The Column centers its children horizontally, so the 200 dp image, the text
                    // and the button line up on one axis.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally, p2, 48)
                    val keyHash2 = currentKeyHash(p2)
                    val localMap2 = p2.currentCompositionLocalMap
                    val modifier8 = p2.materialize(modifier7)
                    if (p2.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // Column node with image, description and button
                    p2.startReusableNode()
                    if (p2.inserting) {
                        p2.createNode(constructor)
                    } else {
                        p2.useNode()
                    }
                    Updater<ComposeUiNode>(p2).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(p2).set(localMap2, setLocals)
                    if (p2.inserting || p2.rememberedValue() != keyHash2) {
                        updateKeyHash(keyHash2, p2, keyHash2, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(p2).set(modifier8, setModifier)
                    Image(
                        painterResource(2131232349, p2, 0),
                        null,
                        modifier.size(200.dp),
                        null,
                        null,
                        0.0f,
                        null,
                        p2,
                        432,
                        120
                    )
                    Spacer(modifier.size(16.dp), p2, 6)
                    // Description and button label both come from the localization in the state
                    // passed to this call, not from the viewModel.
                    val localization = p1.localization
                    val textStyle = InitiumThemeValues.typography(p2, 0).body
                        .copy(color = InitiumThemeValues.colors(p2, 0).text.tertiary)
                    // Centered alignment keeps wrapped lines of the description centered under the
                    // image.
                    val textAlign = TextAlign.Center
                    Text(
                        localization.permissionDescription,
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        textAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textStyle,
                        p2,
                        0,
                        0,
                        65022
                    )
                    // The 24 dp spacer separates the description from the button, compared with 16
                    // dp between the image and the text.
                    Spacer(modifier.size(24.dp), p2, 6)
                    val modifier9 = modifier.fillMaxWidth(1.0f)
                    // The button uses the Primary preset colors and fills the column width.
                    val buttonColors = InitiumButtonDefaults.Primary.colors(null, 0L, p2, 0, 15)
                    p2.startReplaceableGroup(5004770)
                    val changed = p2.changed(viewModel)
                    var rememberedValue2 = p2.rememberedValue()
                    // The method reference is stored once and replaced only when viewModel
                    // changes, so the button keeps the same click handler between passes.
                    if (changed || rememberedValue2 == emptyAction) {
                        rememberedValue2 = viewModel::onPermissionClick
                        p2.updateRememberedValue(rememberedValue2)
                    }
                    val onPermissionClick = rememberedValue2 as KFunction<*>
                    p2.endReplaceableGroup()
                    InitiumStandardButton(
                        localization.permissionButton,
                        onPermissionClick as () -> Unit,
                        modifier9,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        buttonColors,
                        p2,
                        384,
                        0,
                        1016
                    )
                    // Closes the Column, then the Box, then the branch group, in the reverse of
                    // the order they were opened.
                    p2.endNode()
                    p2.endNode()
                    p2.endReplaceableGroup()
                } else {
                    // An empty group with its own key keeps group structure consistent even when
                    // neither layout condition holds.
                    p2.startReplaceableGroup(1829103222)
                    p2.endReplaceableGroup()
                }
            }
            // Ends the trace begun at the top, but only while tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Taken when the state is unchanged and the composer allows skipping; the previous
            // output is kept as is.
            p2.skipToGroupEnd()
        }
    }
}
