/*
 * Holds hard-coded Russian texts, two web page addresses and web view top-bar titles as
 * compile-time constants, which are inlined wherever they are used.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

object TempFmcStringRes {
    const val ADDING_MSISDN_BENEFIT_DESCRIPTION =
        "Домашний интернет и мобильная связь вместе выгоднее, чем по отдельности. Хотите добавить в тариф мобильные номера?"

    const val DEFAULT_ARCHIVE_PRICE_PLAN_TEXT =
        "Важно: сейчас у Вас архивный тариф, после изменений вернуть его не получится"

    /**
     * Each URL constant shares its name prefix with the matching web view top-bar title below it.
     */
    const val TV_BOX_RENT_NEED_INFO_URL = "https://operator.example/ru/tv-pristavka"
    const val TV_BOX_RENT_NEED_INFO_WEB_VIEW_TOP_BAR_TITLE = "ТВ-приставка"

    const val TV_CHANNEL_LIST_URL = "https://operator.example/ru/internet-doma/tv-channels/tvehigh"
    const val TV_CHANNEL_LIST_WEB_VIEW_TOP_BAR_TITLE = "ТВ каналы"
}
