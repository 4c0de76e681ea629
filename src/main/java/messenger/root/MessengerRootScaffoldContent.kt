/*
 * Scaffold body invoked with the content padding, the Composer and change flags. It emits one
 * layout node with a top-aligned column policy and the padding applied. Inside that node it emits
 * the tab row, selected at the pager's current page, and then the horizontal pager. Both children
 * are remembered composable lambdas that share pages and pagerState. The tab content also gets
 * scope and tabState, while the page content gets callbacks and navigator.
 */
package messenger.root

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.ComposeRuntimeHelpers
import kotlinx.coroutines.CoroutineScope
import layoutkit.Arrangements
import layoutkit.ColumnPolicies
import layoutkit.ContentPadding
import messenger.root2.DefaultMessengerComponent
import messenger.component.MessengerRootState
import messenger.pages.PageRenderer
import nodehelpers.NodeUpdates
import pager.PageState
import pager.PagerLayout
import tabs.TabRows
import uinode.UiNode

// Scaffold body of the messenger root: a column with the tab row above the pager.
class MessengerRootScaffoldContent(
    val pagerState: PageState,
    val pages: List<MessengerRootState.Content.Tab>,
    val scope: CoroutineScope,
    val tabState: MutableState,
    val callbacks: DefaultMessengerComponent,
    val navigator: PageRenderer
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as ContentPadding
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // When bits 6 are unset, the padding is compared here: the result adds 4 if it changed and
        // 2 if it is the same.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changedInstance(padding)) 4 else 2
        }
        // Masking with 0x13 keeps bits 1, 2 and 16. For example, 18 (0b10010) masks to 18 and may
        // skip, while 20 masks to 16 and always recomposes.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.l(
                    "my.beeline.hub.feature.messenger.ui.root.MessengerRootContent.<anonymous> (MessengerRootContent.kt:65)",
                    1155539607,
                    changed,
                    -1
                )
            }
            // The padding is applied before the modifier is materialized, so the whole column sits
            // inside it.
            val paddedModifier = androidx.compose.foundation.layout.e_2.e(Modifier, padding)
            val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignment.Defaults.start, composer, 0)
            val keyHash = ComposeRuntimeHelpers.compositeKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, paddedModifier)
            val nodeFactory = UiNode.Setters.factory
            if (composer.applier == null) {
                ComposeRuntimeHelpers.invalidApplier()
            }
            composer.startReusableNode()
            // A fresh node is created only while inserting; on recomposition the existing node at
            // this position is reused and updated.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            q1_2.a(composer, measurePolicy, UiNode.Setters.setMeasurePolicy)
            q1_2.a(composer, localMap, UiNode.Setters.setLocals)
            val setKeyHash = UiNode.Setters.setKeyHash
            // The key hash is written only when inserting or when the stored value differs, which
            // avoids a write on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            q1_2.a(composer, materializedModifier, UiNode.Setters.setModifier)
            // The current page is read once and given both to the tab row and to
            // MessengerTabsContent, so both use the same value during this composition.
            val currentPage = pagerState.currentPage()
            TabRows.tabRow(
                currentPage,
                null,
                0L,
                0L,
                null,
                null,
                ComposableLambdas.remember(
                    -811319374,
                    composer,
                    MessengerTabsContent(pages, currentPage, scope, pagerState, tabState)
                ),
                composer,
                1572864,
                62
            )
            // The lambda key matches the key that MessengerPagerContent passes to its tracing
            // call.
            PagerLayout.horizontalPager(
                pagerState,
                null,
                null,
                null,
                0.0f,
                null,
                null,
                false,
                null,
                null,
                null,
                ComposableLambdas.remember(-1966832050, composer, MessengerPagerContent(pages, callbacks, navigator)),
                composer,
                0,
                16382
            )
            // This closes the node opened by composer.startReusableNode(); the tab row and pager are its children
            // in that order.
            composer.endNode()
            if (androidx.compose.runtime.n_2.h()) {
                androidx.compose.runtime.n_2.k()
            }
        }
        return Unit
    }
}
