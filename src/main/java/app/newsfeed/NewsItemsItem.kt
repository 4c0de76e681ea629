/*
 * Turns one date group of articles into a single card, where each article becomes a NewsFeedItem.
 * Missing text becomes empty strings, and category colours are parsed from hex with theme colours
 * as fallback. A relative age label is built from the state's localised templates. Taps on the
 * card pass the tapped item back through onItemClick.
 */
package app.newsfeed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.color2.ColorUtils
import theme.LocalAppColors as LocalColors
import app.news2.NewsArticle
import newsfeed.NewsFeedViewModel.State as NewsFeedState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun LazyItemScope.NewsItemsItem(
    articles: List<NewsArticle>,
    onItemClick: (NewsFeedItem) -> Unit,
    state: NewsFeedState,
) {
    val feedItems = articles.map { article ->
        val s = state
        val title = article.resourceName ?: ""
        val subtitle = article.categoryName ?: ""
        val subtitleColor = ColorUtils.parseHexToColor(article.categoryFontColor) ?: LocalColors.current.label.primary
        val subtitleBackground = ColorUtils.parseHexToColor(article.categoryBackgroundColor) ?: LocalColors.current.surface.on.defaultColor.lvl2
        val heading = article.title ?: ""
        val subHeading = article.content ?: ""
        val imageUrl = article.resourceName ?: ""
        val timeString = article.dateTime?.let { timeAgoString ->
            val date = try {
                // The timestamp is read as local time in the default time zone. A null or
                // unparseable value leaves the age label empty.
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(timeAgoString)
            } catch (_: Exception) {
                null
            }
            date?.let {
                try {
                    val now = Date()
                    // Each unit is truncated separately from the same difference. For example, 90
                    // minutes gives hours 1 for the hours template, and 30 hours gives days 1 and
                    // the yesterday text. A future timestamp gives a negative difference and the
                    // just-now text.
                    val diffMillis = now.time - it.time
                    val minutes = diffMillis / (60 * 1000)
                    val hours = diffMillis / (60 * 60 * 1000)
                    val days = diffMillis / (24 * 60 * 60 * 1000)

                    when {
                        minutes < 1 -> s.justNowText
                        minutes < 60 -> String.format(s.minutesAgoText, minutes)
                        hours < 24 -> String.format(s.hoursAgoText, hours)
                        days == 1L -> s.yesterdayText
                        // Only 2 to 6 days reach this branch. Anything older shows the day and
                        // abbreviated month in the state's locale.
                        days < 7 -> String.format(s.daysAgoText, days)
                        else -> String.format(s.dateFormatTemplate,  SimpleDateFormat("d MMM", s.locale).format(it))
                    }
                } catch (_: Exception) {
                    ""
                }
            }

        }
        NewsFeedItem(
            resourceName = title,
            category = subtitle,
            categoryColor = subtitleColor,
            categoryBackgroundColor = subtitleBackground,
            title = heading,
            description = subHeading,
            source = imageUrl,
            timeAgo = timeString ?: "",
            linkUrl = article.linkUrl.orEmpty()
        )
    }
    NewsFeedCard(NewsFeedItemList(ArrayList(feedItems)), newsItem = { onItemClick(it) })
}
