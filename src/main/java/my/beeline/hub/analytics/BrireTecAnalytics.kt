/*
 * Reports analytics for the BrireTec screen: a fixed screen-view name, plus click events for
 * download, watching, and the films, free channels and sport channels lists. Every event goes
 * through the Bundle overload of reportEvent. List-level clicks send an empty Bundle, while item
 * clicks put the tapped movie or channel id under the key "id".
 */
package my.beeline.hub.analytics

import android.os.Bundle

class BrireTecAnalytics(
    analyticsEventReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsEventReporter) {

    private val brireTecScreenName = "screen_briretec"
    override val screenName: String
        get() = brireTecScreenName

    fun clickBrireTecDownload() {
        reportEvent("briretec_download_briretec", Bundle())
    }

    fun clickBrireTecDownloadCancel() {
        reportEvent("briretec_download_briretec_cancel", Bundle())
    }

    fun clickBrireTecWatch() {
        reportEvent("briretec_click_watch_app", Bundle())
    }

    fun clickMoviesAllAtBriretecScreen() {
        reportEvent("briretec_click_new_films_all", Bundle())
    }

    /**
     * The expression body builds the Bundle, then passes it to reportEvent, so the function
     * returns Unit.
     */
    fun clickMovieAtBriretecScreen(movieId: String) = Bundle().apply {
        putString("id", movieId)
    }.let { reportEvent("briretec_click_new_films_watch", it) }

    fun clickChannelsMoreAtBriretecScreen() {
        reportEvent("briretec_click_free_channels_all", Bundle())
    }

    fun clickChannelAtBriretecScreen(channelId: String) = Bundle().apply {
        putString("id", channelId)
    }.let { reportEvent("briretec_click_free_channels_watch", it) }

    fun clickSportChannelAtBriretecScreen(channelId: String) = Bundle().apply {
        putString("id", channelId)
    }.let { reportEvent("briretec_click_sportchannels_watch", it) }
}
