package my.beeline.hub.analytics

import android.os.Bundle

/**
 * The channel id is sent under "id", the same key BrireTecAnalytics uses, though the event names
 * differ.
 */
class BrireTecFreeChannelsAnalytics(
    analyticsEventReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsEventReporter) {

    private val freeChannelsScreenName = "screen_free_channels"
    override val screenName: String
        get() = freeChannelsScreenName

    fun clickBrireTecGoAtFreeChannelsScreen() {
        reportEvent("briretec_free_channels_go_app", Bundle())
    }

    fun clickChannelAtFreeChannelsScreen(channelId: String) = Bundle().apply {
        putString("id", channelId)
    }.let { reportEvent("briretec_free_channel_watch", it) }
}
