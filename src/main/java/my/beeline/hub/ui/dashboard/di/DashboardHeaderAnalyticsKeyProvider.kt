/*
 * Analytics keys the header reports for account and bonus clicks on the dashboard, which can be
 * overridden per instance.
 */
package my.beeline.hub.ui.dashboard.di

import my.beeline.hub.feature.header.api.di.HeaderAnalyticsKeyProvider

class DashboardHeaderAnalyticsKeyProvider(
    override val accountClick: String = "dashboard_header_click_account",
    override val bonusClick: String = "dashboard_header_click_bonus",
) : HeaderAnalyticsKeyProvider
