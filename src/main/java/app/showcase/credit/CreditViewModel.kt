package app.showcase.credit

import bellefen.ReportSink
import app.credit.Credit
import app.credits.CreditFetcher
import app.showcase.categories.ShowcaseStoreHolder
import app.showcase.model.ShowcaseView
import app.viewmodel2.ScopedViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation4.Router
import my.beeline.hub.analytics.ShowcaseAnalytics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.WebViewType
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.utils.ifWebViewLinkPutSourceParam
import my.beeline.hub.utils.isBeeGG
import webview.WebViewScreen

class CreditViewModel(
    private val router: Router,
    private val screen: ShowcaseAnalytics,
    private val creditRepository: CreditFetcher,
    private val eventSource: ShowcaseStoreHolder,
    private val tracker: ReportSink,
) : ScopedViewModel() {

    private val mutableState = MutableStateFlow(ShowcaseView.State<Credit>())
    val state: StateFlow<ShowcaseView.State<Credit>> = mutableState.asStateFlow()

    init {
        // Every matching emission from the showcase store triggers a fresh load, so credits reload
        // each time the section list is republished with CREDITS in it.
        scope.launch {
            eventSource.state.collect(CreditStateCollector(this@CreditViewModel))
        }
    }

    fun loadCreditData() {
        scope.launch {
            // Loading is set before the fetch so the UI shows progress while fetchCredits
            // suspends.
            mutableState.update { it.withLoading(true) }

            when (val result = creditRepository.fetchCredits()) {
                is CreditFetcher.CreditResult.Success -> {
                    mutableState.update {
                        // On success the whole state is replaced, not merged, so any other field
                        // set earlier returns to its default.
                        ShowcaseView.State(
                            result.credit,
                            isLoading = false
                        )
                    }
                }

                CreditFetcher.CreditResult.Error -> {
                    // On error the previous data is kept and only the loading flag is cleared.
                    mutableState.update { it.withLoading(false) }
                }
            }
        }
    }

    fun onCreditClick(clickData: ClickData) {
        screen.clickCreditSectionV2()
        // BeeGG links go through the deep link route with the click source; others open the credits web page.
        router.navigateTo(
            if (clickData.url.isBeeGG) RootDeeplinkScreen(clickData.url.ifWebViewLinkPutSourceParam(clickData.source), null)
            else WebViewScreen(clickData.url, WebViewType.CREDITS)
        )
    }
}
