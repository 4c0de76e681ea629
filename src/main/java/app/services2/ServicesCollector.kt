/*
 * Reacts to showcase category updates: when the services section is present, it sets the loading
 * flag, loads services from the repository and publishes at most eight of them as the new state,
 * or clears the loading flag on error. Updates without that section are ignored, and each
 * qualifying update starts its own coroutine on the view model's scope.
 */
package app.services2

import app.services3.ServicesLoader
import app.services4.ServicesSection
import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import app.showcase.model.ShowcaseView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ServicesCollector(val viewModel: ServicesViewModel) : FlowCollector<ShowcaseCategories> {

    override suspend fun emit(value: ShowcaseCategories) {
        if (value.items.contains(ShowcaseSection.SERVICES)) {
            viewModel.scope.launch {
                viewModel.mutableState.update { it.withLoading(true) }
                when (val servicesResult = viewModel.repository.loadServices()) {
                    is ServicesLoader.ServicesResult.Success -> {
                        // With ten services including ALL, the result is ALL plus the first seven
                        // others, eight items; with five services and no ALL, all five are kept.
                        val s = servicesResult.services.services
                        // Look for the 'All' category
                        val allCategory = s.find { it.categoryId == "ALL" }
                        // 'All' goes first, followed by the first 7 other elements; otherwise the first 8
                        val filteredList = if (allCategory != null) {
                            // The 'All' entry is left out of the following seven so it appears only once.
                            listOf(allCategory) + s.filterNot { it.categoryId == "ALL" }.take(7)
                        } else {
                            s.take(8)
                        }
                        viewModel.mutableState.update {
                            // The whole state is replaced, so loading is reset to false together
                            // with the new section.
                            ShowcaseView.State(ServicesSection(filteredList), false)
                        }
                    }
                    ServicesLoader.ServicesResult.Error -> viewModel.mutableState.update { it.withLoading(false) }
                }
            }
        }
    }
}
