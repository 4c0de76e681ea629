package app.di

import app.auth.api.AuthCredentials

/**
 * The lifestyle screen's header analytics keys, handed to the header factory in the slot of its
 * `AuthCredentials` (as `showcase.HeaderAnalyticsKeys` and `app.analytics10.AnalyticsEventNames`
 * do for their screens): `login` is the bonus click event, `password` the account click event.
 */
class HeaderComponentDefaults : AuthCredentials {

    val accountClickEvent = "lifestyle_header_click_account"
    val bonusClickEvent = "lifestyle_header_click_bonus"

    override fun getLogin(): String = bonusClickEvent

    override fun getPassword(): String = accountClickEvent
}
