package my.beeline.hub.ui.showcase.feature.credit

import kotlinx.coroutines.flow.MutableStateFlow
import my.beeline.hub.ui.showcase.domain.model.ShowcaseComponent

/**
 * Shows the block's shimmer while [request] runs, then its result as the content, as the other
 * showcase blocks load theirs.
 */
internal suspend fun <ContentT> MutableStateFlow<ShowcaseComponent.State<ContentT>>.requestAction(
    request: suspend () -> ContentT
) {
    value = ShowcaseComponent.State(isLoading = true)
    value = ShowcaseComponent.State(content = request())
}
