/*
 * Fills the LazyColumn in a fixed order: three navigation rows, then environments, themes, info
 * and tools sections, each under a header. Every environment gets one header row and, only while
 * expanded, one row per endpoint drawn by LazyItemContent by index.
 */
package devpanel

import androidx.compose.foundation.lazy.LazyListScope

class DevPanelListBuilder(
    private val navigator: DevPanelNavigator,
    private val state: DevPanelScreenState.State,
    private val actions: DevPanelActions,
    private val listener: DevPanelListener,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item { Statuses(navigator) }
        lazyListScope.item { UsersListItem(navigator) }
        lazyListScope.item { AuthMethodsListItem(navigator) }
        lazyListScope.item(content = DevPanelComposables.environmentsHeaderLambda)
        // Collapsed environments add no endpoint rows, so the item count changes whenever
        // isExpanded flips.
        state.environments.forEach { env ->
            lazyListScope.item { EnvironmentItem(env, actions).invoke(this) }
            if (env.isExpanded) {
                val endpoints = env.value.endpoints
                // One LazyItemContent serves all endpoint rows of this environment; each row
                // passes only its index.
                val endpointContent = LazyItemContent(
                    endpoints,
                    env,
                    actions
                )
                lazyListScope.items(endpoints.size) { index -> endpointContent.invoke(this, index) }
            }
        }
        lazyListScope.item(content = DevPanelComposables.themesHeaderLambda)
        val themesContent = LazyItemsContent(state.themes, listener)
        lazyListScope.items(
            state.themes.size,
            itemContent = { index -> themesContent.invoke(this, index) }
        )
        lazyListScope.item(content = DevPanelComposables.infoHeaderLambda)
        // key = null is the same as giving no key; no row here sets a key, so rows are identified
        // by position.
        lazyListScope.item(key = null, content = DevPanelComposables.sha256Lambda)
        lazyListScope.item { InfoItemsContent(state.info).invoke() }
        lazyListScope.item(content = DevPanelComposables.toolsHeaderLambda)
        lazyListScope.item(content = DevPanelComposables.crashButtonLambda)
    }
}
