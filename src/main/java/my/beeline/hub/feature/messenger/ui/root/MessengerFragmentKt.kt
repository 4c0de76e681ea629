/*
 * Renders the messenger root screen. The component's state is collected only while the lifecycle
 * is at least started, and its page list sets the size of a pager. A scaffold then shows a top bar
 * above the tabbed pager content.
 */
package my.beeline.hub.feature.messenger.ui.root

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.feature.messenger.api.NotificationListContentProvider
import my.beeline.hub.feature.messenger.ui.root.di.MessengerComponent
import org.koin.compose.koinInject

@Composable
fun MessengerRootContent(
    component: MessengerComponent,
    modifier: Modifier = Modifier,
    provider: NotificationListContentProvider = koinInject(),
) {
    val state = component.state.collectAsStateWithLifecycle()
    val pages = state.value.pages
    // Page count is read through a lambda, so the pager follows the latest page list after
    // recomposition.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    val coroutineScope = rememberCoroutineScope()
    // PagerTabContent returns a content lambda, and it is applied here to the scaffold's inner
    // padding.
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(state) },
        content = {
            PagerTabContent(pagerState, pages, coroutineScope, component, provider)(it)
        },
    )
}
