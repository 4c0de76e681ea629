/*
 * Supplies the main page's header analytics event keys as constructor defaults that callers may
 * replace.
 */
package my.beeline.hub.ui.showcase.di

import my.beeline.hub.feature.header.api.di.HeaderAnalyticsKeyProvider

class ShowcaseHeaderAnalyticsKeyProvider(
    override val accountClick: String = "main_page_header_click_account",
    override val bonusClick: String = "main_page_header_click_bonus"
) : HeaderAnalyticsKeyProvider
