/*
 * Drives a paged news list whose translated labels, paging counters and loaded articles live in
 * one immutable State published through uiState. The init block logs an opening event and requests
 * the first page. Each load calls the loader with the stored page number and size, and
 * applyLoadResult folds the outcome back into State. loadNextPage appends pages until an empty
 * page arrives, while onRefresh cancels a pending append and restarts from page 1.
 */
package newsfeed

import app.analytics2.AnalyticsTrackerHolder
import app.analytics8.Event
import app.news2.NewsArticle
import app.viewmodel2.ScopedViewModel
import changesim.StatusLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import my.beeline.hub.localization.LocaleProvider
import localization.Translator
import navigation4.Router
import java.util.Locale

class NewsFeedViewModel(
    private val repository: StatusLoader,
    private val resourceProvider: Translator,
    internal val analytics: AnalyticsTrackerHolder,
    internal val router: Router,
    private val localeProvider: LocaleProvider
) : ScopedViewModel() {

    /**
     * Labels are translated once here, so they do not follow later locale changes; the locale
     * falls back to the device default when the provider returns null.
     */
    private val _state = MutableStateFlow(
        State(
            newsFeedTitle = resourceProvider.translate("news.navigation.title"),
            newsItemFeedActualTitle = resourceProvider.translate("news.date.today"),
            newsItemFeedOtherTitle = resourceProvider.translate("android.news.time.other"),
            justNowText = resourceProvider.translate("android.news.time.just_now"),
            minutesAgoText = resourceProvider.translate("android.news.time.minutes_ago"),
            hoursAgoText = resourceProvider.translate("android.news.time.hours_ago"),
            daysAgoText = resourceProvider.translate("android.news.time.days_ago"),
            yesterdayText = resourceProvider.translate("android.news.time.yesterday"),
            dateFormatTemplate = resourceProvider.translate("android.news.time.date_format"),
            errorDescriptionText = resourceProvider.translate("payment.no.internet"),
            updateText = resourceProvider.translate("update"),
            newsFeed = emptyList(),
            groupedNews = emptyMap(),
            pageNumber = 1,
            pageSize = 5,
            isLoading = false,
            isRefreshing = false,
            isEndReached = false,
            locale = localeProvider.currentLocale?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
        )
    )
    val uiState = _state.asStateFlow()

    /**
     * Only the append job from loadNextPage is kept, so that onRefresh can cancel it; refresh jobs
     * are not stored.
     */
    private var loadJob: Job? = null

    /**
     * groupedNews keys are the date part of each article's dateTime, or null when it has none.
     */
    data class State(
        val newsFeedTitle: String,
        val newsItemFeedActualTitle: String,
        val newsItemFeedOtherTitle: String,
        val justNowText: String,
        val minutesAgoText: String,
        val hoursAgoText: String,
        val daysAgoText: String,
        val yesterdayText: String,
        val dateFormatTemplate: String,
        val errorDescriptionText: String,
        val updateText: String,
        val newsFeed: List<NewsArticle>,
        val groupedNews: Map<String?, List<NewsArticle>>,
        val pageNumber: Int,
        val pageSize: Int,
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val isEndReached: Boolean,
        val locale: Locale,
        val isError: Boolean = false
    )

    init {
        analytics.tracker.logEvent(Event("news_opened", emptyMap()))
        loadNextPage()
    }

    fun loadNextPage() {
        // isLoading is also set during a refresh, so appends are ignored until the refresh
        // finishes.
        if (_state.value.isLoading || _state.value.isEndReached) return

        loadJob = scope.launch {
            _state.update { it.copy(isLoading = true) }
            // Read after isLoading is set, so the request keeps the numbers current at launch even
            // if State changes later.
            val pageNumber = _state.value.pageNumber
            val pageSize = _state.value.pageSize
            val result = repository.loadStatus(pageNumber, pageSize)
            // Exits if onRefresh cancelled this job while the loader was suspended, so a stale
            // page is not merged into the refreshed list.
            ensureActive()
            applyLoadResult(result, pageNumber, isFirstPage = false)
        }
    }

    fun onRefresh() {
        if (_state.value.isRefreshing) return
        loadJob?.cancel()
        scope.launch {
            // Resets paging in one atomic update so the reload asks for page 1 and a previous
            // end-of-list flag cannot block later appends.
            _state.update {
                it.copy(
                    isRefreshing = true,
                    isLoading = true,
                    newsFeed = emptyList(),
                    pageNumber = 1,
                    isEndReached = false
                )
            }
            val pageNumber = _state.value.pageNumber
            val pageSize = _state.value.pageSize
            val result = repository.loadStatus(pageNumber, pageSize)
            applyLoadResult(result, 1, isFirstPage = true)
        }
    }

    fun applyLoadResult(
        result: StatusLoader.Result,
        pageNumber: Int,
        isFirstPage: Boolean
    ) {
        _state.update { current ->
            when (result) {
                is StatusLoader.Result.Success -> {
                    val newsFeedItem = result.data
                    val page = newsFeedItem?.content ?: emptyList()
                    // These server-reported values default to 0 and feed only the analytics event;
                    // stored paging advances from the requested number instead.
                    val actualPageNumber = newsFeedItem?.pageNumber ?: 0
                    val actualPageSize = newsFeedItem?.pageSize ?: 0
                    analytics.tracker.logEvent(
                        Event(
                            "news_page_loaded",
                            mapOf("page_number" to actualPageNumber, "page_size" to actualPageSize)
                        )
                    )
                    // Merges the new page with the loaded items, dropping duplicate links
                    val updatedList =
                        if (isFirstPage) {
                            page
                        } else {
                            (current.newsFeed + page).distinctBy { it.linkUrl }
                        }
                    // A key is the text before the first 'T' in dateTime, or the whole string when
                    // it has no 'T'.
                    val groupedMap =
                        updatedList.groupBy { article -> article.dateTime?.substringBefore("T") }
                            .toSortedMap(ReverseKeyComparator())

                    // After requesting page 1, pageNumber becomes 2; an empty page sets
                    // isEndReached, so the end is detected one request after the last non-empty
                    // page.
                    current.copy(
                        newsFeed = updatedList,
                        groupedNews = groupedMap,
                        pageNumber = pageNumber + 1,
                        isLoading = false,
                        isRefreshing = false,
                        isEndReached = page.isEmpty(),
                        isError = false
                    )
                }

                is StatusLoader.Result.Error -> {
                    // Paging fields are left unchanged on error, so the next loadNextPage retries
                    // the same page.
                    current.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isError = true
                    )
                }
            }
        }
    }

    class NewsFeedDependencies(
        val repository: StatusLoader,
        val resourceProvider: Translator,
        val analytics: AnalyticsTrackerHolder,
        val router: Router,
        val localeProvider: LocaleProvider
    )

    // Orders date keys from newest to oldest
    class ReverseKeyComparator : Comparator<String?> {
        override fun compare(o1: String?, o2: String?): Int {
           // Swapping the arguments reverses string order, so date keys sort newest first; because
           // compareValues ranks null lowest, the null-date group sorts last.
           return compareValues(o2, o1)
        }

    }
}
