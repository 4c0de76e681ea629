/*
 * Supplies fixed analytics event keys for account and bonus clicks, each overridable through a
 * constructor default.
 */
package my.beeline.hub.ui.beeline_pay_services.di

import my.beeline.hub.feature.header.api.di.HeaderAnalyticsKeyProvider

class PaymentsHeaderAnalyticsKeyProvider(
	override val accountClick: String = "payments_header_click_account",
	override val bonusClick: String = "payments_header_click_bonus"
) : HeaderAnalyticsKeyProvider
