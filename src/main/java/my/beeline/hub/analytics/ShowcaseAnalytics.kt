/*
 * Reports user actions on the showcase screen through the inherited reportEvent, with one public
 * method per action. Each method picks a fixed event name and attaches parameters, if any: an item
 * id, a URL, or the current sub-account from the injected preferences under the key "ctn". For top
 * operations the event name is instead derived from the operation id. Calls use two shapes, a name
 * with a Bundle or a bare name. A few actions send two events in a row, so one tap is counted
 * under both names.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import my.beeline.hub.data.preferences.Preferences

/**
 * preferences is a public val, and subAccount is read on every call rather than cached, so each
 * event carries the account that is current when the user taps.
 */
class ShowcaseAnalytics(
    analyticsReporter: AnalyticsReporter,
    val preferences: Preferences
) : AnalyticsScreen(analyticsReporter) {

    fun clickGameAll() {
        reportEvent("vitrina_click_game_all", Bundle())
    }

    /**
     * Overrides the base class's screenName with a fixed value; nothing in this class reads it
     * directly.
     */
    override val screenName = "screen_vitrina"

    /**
     * The caller's string is used unchanged as the event name, with an empty Bundle, so the
     * web-view caller decides the naming.
     */
    fun webViewEvent(event: String) {
        reportEvent(event, Bundle())
    }

    fun clickService(eventName: String) {
        // The caller supplies the event name, and only the sub-account is attached.
        reportEvent(eventName, bundleOf("ctn" to preferences.subAccount))
    }

    fun openShowcase() {
        reportEvent("screen_vitrina_scrolledUP", bundleOf("ctn" to preferences.subAccount))
    }

    fun showCaseScrolledToBottom() {
        reportEvent("screen_vitrina_scrolledToBottom", bundleOf("ctn" to preferences.subAccount))
    }

    fun clickHitter() {
        reportEvent("vitrina_click_hitter_music", Bundle())
    }

    fun hitterClickGoApp() {
        reportEvent("hitter_click_go_app", Bundle())
    }

    fun hitterClickTop() {
        reportEvent("hitter_click_app_top", Bundle())
    }

    fun hitterClickMusic() {
        reportEvent("hitter_click_music", Bundle())
    }

    fun clickNewsAllAtVitrina() {
        reportEvent("vitrina_click_news_all", Bundle())
    }

    fun clickBrireTecSportButtonWatchAtVitrina() {
        // Uses the single-argument reportEvent, unlike the neighbouring methods that pass an empty
        // Bundle.
        reportEvent("vitrina_click_briretec_sport_watch")
    }

    fun clickTopOperation(id: String) {
        // Maps known operation ids to dedicated event names and sends everything else under the
        // generic name. Matching is exact and case-sensitive: "PRICEPLAN" gives
        // top_services_plan_change, while "priceplan" or "FOO" gives top_services. The raw id is
        // always added under "id", so unmapped operations can still be told apart.
        val eventName = when(id) {
            "SEB" -> "top_services_seb"
            "PRICEPLAN" -> "top_services_plan_change"
            "MONEY_TRANSFER" -> "top_services_mfs_transfer"
            "TRAFFIC_TRANSFER" -> "top_services_dari_gigi"
            "EXCHANGE" -> "top_services_exchange"
            else -> "top_services"
        }
        reportEvent(eventName, Bundle().apply { putString("id", id) })
    }

    fun clickBrireTecSportWidgetActivateAlarm() {
        reportEvent("briretec_sport_remind", bundleOf("ctn" to preferences.subAccount))
    }

    fun clickBrireTecSportWidgetDeactivateAlarm() {
        reportEvent("briretec_sport_remind_cancel", bundleOf("ctn" to preferences.subAccount))
    }

    fun clickBrireTecSportWidgetAtVitrina() {
        reportEvent("vitrina_click_briretec_sport_click")
    }

    fun clickBrireTecSportHighlightClick() {
        reportEvent("vitrina_briretec_sport_highlight_click")
    }

    fun clickBrireTecSportHighlightAllClick() {
        reportEvent("vitrina_briretec_sport_highlight_all_click")
    }

    fun clickBrireTecAlarmSheetActivate() {
        reportEvent("briretec_sport_remind_true", bundleOf("ctn" to preferences.subAccount))
    }

    fun clickBrireTecAlarmSheetDeactivate() {
        reportEvent("briretec_sport_remind_cancel_true", bundleOf("ctn" to preferences.subAccount))
    }

    /**
     * Sends the shared vitrina_click_credit event and then a variant-specific one.
     * clickCreditSectionV2 does the same with the _v2 suffix, so the shared name counts both
     * variants together.
     */
    fun clickCreditSection() {
        reportEvent("vitrina_click_credit", Bundle())
        reportEvent("vitrina_click_credit_v1", Bundle())
    }

    fun clickCreditSectionV2() {
        reportEvent("vitrina_click_credit", Bundle())
        reportEvent("vitrina_click_credit_v2", Bundle())
    }

    fun clickSpecialOffer() {
        reportEvent("vitrina_special_offer", Bundle())
    }

    fun openShop(url: String) {
        // The same Bundle instance, holding only the url, is passed to both events below.
        val bundle = Bundle()
        bundle.putString("url", url)
        reportEvent("showcase_open_shop_v2", bundle)
        reportEvent("showcase_open_shop_v2_VariantB", bundle)
    }

    fun sendGotSpecialOfferEvent() {
        reportEvent("got_special_offer", Bundle())
    }

    /**
     * Item clicks (movie, channel, news, reward, shop item, game) all put their id under the same
     * key "id", so only the event name tells which kind of item was tapped.
     */
    fun clickBrireTecMovieAtVitrina(movieId: String) {

        val bundle = Bundle().apply { putString("id", movieId) }
        reportEvent("vitrina_click_recommendations_watch", bundle)
    }

    fun clickBrireTecMoreAtVitrina() {
        reportEvent("vitrina_click_briretec_recommendations_more", Bundle())
    }

    fun clickBrireTecChannelsMoreAtVitrina() {
        reportEvent("vitrina_click_briretec_free_channels_all", Bundle())
    }

    fun clickBrireTecChannelAtVitrina(channelId: String) {
        val bundle = Bundle().apply { putString("id", channelId) }
        reportEvent("vitrina_click_free_channels_watch", bundle)
    }

    fun clickStories() {
        reportEvent("open_stories", Bundle())
    }

    fun clickNewsAtVitrina(id: String) {
        val bundle = Bundle().apply { putString("id", id) }
        reportEvent("vitrina_click_news", bundle)
    }

    fun clickRewardsAll() {
        reportEvent("vitrina_click_rewards_all", Bundle())
    }

    fun clickReward(rewardId: String) {
        val bundle = Bundle().apply { putString("id", rewardId) }
        reportEvent("vitrina_click_reward", bundle)
    }

    fun clickShopAll() {
        reportEvent("vitrina_click_shop_all", Bundle())
    }

    fun clickShopItem(id: String) {
        val bundle = Bundle().apply { putString("id", id) }
        reportEvent("vitrina_click_shop_item", bundle)
    }

    fun clickShareNews() {
        reportEvent("vitrina_news_share", Bundle())
    }

    fun clickGame(gameId: String) {
        val bundle = Bundle().apply { putString("id", gameId) }
        reportEvent("vitrina_game_v3_start", bundle)
    }
}
