/*
 * Lists the web paths the app handles itself instead of the web view. A link matches a route only
 * when its path equals the route's path in full.
 */
package forte.card

internal enum class DeeplinkRoute(val path: String) {
    CLOSE("/my_beeline/app/close"),
    CARD_OPEN("/my_beeline/app/card-open"),
    AUTH_START("/my_beeline/app/auth-start"),
    TELEGRAM_SUPPORT("/my_beeline/app/telegram/support"),
    WALLET_MAIN("/my_beeline/app/wallet/main"),
    SETTING_SYSTEM("/my_beeline/app/settings/system"),
    CARD_MANAGE("/my_beeline/app/card-manage"),
    BROWSE("/my_beeline/app/browse"),
    DOWNLOAD("/my_beeline/app/download"),
    /**
     * These three reach the support, settings and wallet targets under the card prefix.
     */
    DEEPLINK_TELEGRAM_SUPPORT("/my_beeline/card/deeplink/app/telegram/support"),
    DEEPLINK_SETTING_SYSTEM("/my_beeline/card/deeplink/app/settings/system"),
    DEEPLINK_WALLET_MAIN("/my_beeline/card/deeplink/app/wallet/main")
}
