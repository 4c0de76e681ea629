/*
 * Each emitted category set containing the channels section launches a channels load in the view
 * model's scope, so emit returns without waiting for the load.
 */
package showcase.channels

import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ChannelsStateCollector(
    private val viewModel: ChannelsViewModel
): FlowCollector<ShowcaseCategories> {
    override suspend fun emit(value: ShowcaseCategories) {
        if (value.items.contains(ShowcaseSection.CHANNELS)) {
            viewModel.scope.launch { viewModel.loadChannelsCoroutine() }
        }
    }
}
