/*
 * Backs the borrow-money screen by supplying the fixed info rows and starting the order flow for
 * the matching dashboard service. connectToBorrowMoney looks up the offer in the cached dashboard,
 * builds an order dialog action from its fields, logs the click and then navigates.
 */
package my.beeline.hub.ui.borrowmoney

import androidx.lifecycle.ViewModel

import my.beeline.hub.R
import my.beeline.hub.analytics.BorrowMoneyAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.superpower.ImmutableList
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.dialog.OrderDialogActivity

class BorrowMoneyViewModel(
    private val preferences: Preferences,
    private val router: Router,
    private val borrowMoneyAnalytics: BorrowMoneyAnalytics
) : ViewModel() {

    private companion object {

        @Deprecated("")
        const val BORROW_MONEY_OFFER_ID = "TP_2"
    }

    /**
     * Always returns three entries in a fixed order; only their texts vary, resolved from the
     * given LocalizationManager keys.
     */
    fun buildInfoList(localizationManager: LocalizationManager): ImmutableList<BorrowMoneyInfo> = ImmutableList(
        listOf(
            BorrowMoneyInfo(
                title = localizationManager.getString("borrow_money.info.title-1"),
                description = localizationManager.getString("borrow_money.info.subtitle-1"),
                icon = R.drawable.ic_kzt_borrow_money
            ),

            BorrowMoneyInfo(
                title = localizationManager.getString("borrow_money.info.title-2"),
                description = localizationManager.getString("borrow_money.info.subtitle-2"),
                icon = R.drawable.ic_clock_borrow_money
            ),

            BorrowMoneyInfo(
                title = localizationManager.getString("borrow_money.info.title-3"),
                description = localizationManager.getString("borrow_money.info.subtitle-3"),
                icon = R.drawable.ic_percent_borrow_money
            )
        )
    )

    fun connectToBorrowMoney() {
        // Takes the first dashboard service whose offerId equals the constant. If the dashboard,
        // its service list or a match is missing, the method returns without logging or
        // navigating.
        val data = preferences.dashboard
            ?.viewServices
            ?.find { it.offerId == BORROW_MONEY_OFFER_ID }
            ?: return
        // Re-reads offerId as non-null for the request; any match found above already has this
        // value.
        val offerId = data.offerId ?: return

        // Service fields go into the request as name-value pairs, and blsChannelId falls back to
        // "app" when it is absent.
        val screen = DialogsScreen(
            OrderDialogActivity.createDialogAction(
                "https://app.example/createOrder",
                "action" to "ADD",
                "offerId" to offerId,
                "blsChannelId" to (data.blsChannelId ?: "app"),
                "catalog" to data.catalog,
                "productType" to data.product?.productType,
                "name" to data.product?.name,
                "blsSalesChannelId" to data.blsSalesChannelId,
                "deferred" to data.deferredConnectionAllowed.toString()
            )
        )
        // The click is logged only after a match is found. The current screen is then exited
        // before the dialog screen is opened.
        borrowMoneyAnalytics.borrowMoneyClick()
        router.exit()
        router.navigateTo(screen)
    }
}
