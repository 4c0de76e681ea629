/*
 * Fetches banner data from the account data source and turns it into a news block for display.
 * fetchNews calls getBanners, casts a successful value to the showcase news response and passes it
 * to toNewsBlock, wrapping the outcome in a sealed result. toNewsBlock builds a header from the
 * category title and the details action, and drops incomplete items. It also formats each item's
 * date as relative text within the last day, or as a full date otherwise.
 */
package ui.showcase.news

import app.datasource.AccountDataSource
import app.money.Success
import app.news3.NewsData
import localization.Translator
import app.news3.NewsItem
import app.phone.DateFormatPattern
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.showcase.models.news.NewsItemDto
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import my.beeline.hub.showcase.models.news.ShowcaseNewsResponse

class NewsDataSource(
    private val api: AccountDataSource,
    private val mapper: Translator,
) {

    /**
     * Rethrows only cancellation: a non-Success response and any other exception both become
     * NewsResult.Error, so the caller cannot tell the causes apart.
     */
    suspend fun fetchNews(): NewsResult {
        return try {
            when (val apiResponse = api.getBanners()) {
                is Success<*> -> {
                    // A failed cast here, or the exception toNewsBlock throws for an empty title,
                    // is caught below and becomes Error.
                    val newsData = toNewsBlock(apiResponse.value as ShowcaseNewsResponse, mapper)
                    NewsResult.Success(newsData = newsData)
                }

                else -> NewsResult.Error
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NewsResult.Error
        }
    }

    sealed interface NewsResult {
        data class Success(val newsData: NewsData) : NewsResult
        data object Error : NewsResult
    }
}

internal fun toNewsBlock(response: ShowcaseNewsResponse, translator: Translator): NewsData {
    val newsTitle = response.categoryInfo?.title
    val buttonName = response.detailsAction.name
    val buttonUrl = response.detailsAction.url
    if (newsTitle.isNullOrEmpty()) {
        throw IllegalStateException("News data mapping error, title must not be empty")
    }

    // The second argument is true only when both the button name and the URL are non-empty; nulls
    // are passed on as empty strings.
    val header = LayoutHeader(
        newsTitle,
        !buttonName.isNullOrEmpty() && !buttonUrl.isNullOrEmpty(),
        buttonName.orEmpty(),
        buttonUrl.orEmpty()
    )

    val newsData : NewsData = NewsData(
        header = header,
        items = response.news.mapNotNull { item: NewsItemDto ->
            val newsId = item.id.toString().takeIf { it.isNotEmpty() }
            val newsIcon = item.iconUrl?.takeIf { it.isNotEmpty() }
            val newsText = item.title?.takeIf { it.isNotEmpty() }
            val newsLink = item.link?.takeIf { it.isNotEmpty() }
            // An item is dropped when its icon URL, title or link is null or empty, so the list
            // can be shorter than the response.
            if (newsId == null || newsIcon == null || newsText == null || newsLink == null) {
                null
            } else NewsItem(
                id = newsId,
                iconUrl = newsIcon,
                viewsQuantity = item.viewsCounter,
                title = newsText,
                link = newsLink,
                timeString = item.date?.let {
                    // Whole minutes elapsed, truncated toward zero; a date in the future gives a
                    // negative count and falls through to the formatted-date branch.
                    val minutesAgo = ((Date().time - it.time) / 60_000).toInt()
                    when {
                        // Covers 0 to 1440 minutes inclusive. 0 shows the "now" text, 1–59 show
                        // minutes, and 60–1440 show whole hours, e.g. 135 minutes gives "2" with
                        // the hours label. Anything older or in the future is formatted with
                        // DD_MM_YYYY_BY_DOT in the root locale.
                        minutesAgo >= 0 && minutesAgo < 24 * 60 + 1 -> {
                            when {
                                minutesAgo == 0 -> translator.translate("connect_now")
                                minutesAgo in 1..59 -> "$minutesAgo ${translator.translate("showcase.news.time.minutes")}"
                                else -> "${minutesAgo / 60} ${translator.translate("showcase.news.time.hours")}"
                            }
                        }
                        else -> SimpleDateFormat(
                            DateFormatPattern.DD_MM_YYYY_BY_DOT.value,
                            Locale.ROOT
                        ).format(it)
                    }
                })
        })
    return newsData
}
