/*
 * Keeps the news state for a showcase shelf as a read-only StateFlow. On creation it subscribes to
 * the showcase holder's category flow. Each emission that lists the NEWS section starts a fetch:
 * loading is set first, then success replaces the state and an error only clears the loading flag.
 */
package quavato

import app.news3.NewsData
import my.beeline.hub.analytics.ShowcaseAnalytics
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseCategories
import app.showcase.model.ShowcaseSection
import app.showcase.model.ShowcaseView
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.Router
import ui.showcase.news.NewsDataSource

public class NewsViewModel(
  internal val navigator: Router,
  internal val analyticsTracker: ShowcaseAnalytics,
  private val repo: NewsDataSource,
  private val showcaseHolder: ShowcaseStoreHolder,
) : ScopedViewModel() {

  /**
   * Starts from a default State; only this class writes to it, while uiState exposes it read-only.
   */
  private val _uiState = MutableStateFlow(ShowcaseView.State<NewsData>())
  public val uiState: StateFlow<ShowcaseView.State<NewsData>> = _uiState.asStateFlow()

  init {
    // The collection runs in the view model's scope and lasts as long as that scope does.
    scope.launch {
      showcaseHolder.state.collect(NewsStateCollector(this@NewsViewModel))
    }
  }

  // Loads the news whenever the showcase lists the news section
  private class NewsStateCollector(
    private val viewModel: NewsViewModel
  ) : kotlinx.coroutines.flow.FlowCollector<ShowcaseCategories> {

    override suspend fun emit(value: ShowcaseCategories) {
      if (value.items.contains(ShowcaseSection.NEWS)) {
        // Each matching emission launches its own coroutine, so repeated emissions can run fetches
        // that overlap. In that case, whichever fetch finishes last sets the final state.
        viewModel.scope.launch {
          viewModel._uiState.update {
            it.withLoading(true)
          }

          when (val result = viewModel.repo.fetchNews()) {
            is NewsDataSource.NewsResult.Success -> {
              viewModel._uiState.update {
                // This builds a fresh State, so any field other than content and isLoading goes
                // back to its default.
                ShowcaseView.State(
                  content = result.newsData,
                  isLoading = false
                )
              }
            }
            // On error the previous content is kept, and only the loading flag is cleared.
            NewsDataSource.NewsResult.Error -> {
              viewModel._uiState.update {
                it.withLoading(false)
              }
            }
          }
        }
      }
    }
  }
}
