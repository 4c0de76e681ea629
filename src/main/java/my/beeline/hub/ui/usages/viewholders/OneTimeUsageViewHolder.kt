/*
 * Binds one usages-list row that offers buy, exchange and transfer actions for a balance category,
 * such as internet, calls or SMS. bind casts the item to ServiceOneTime and sets localized titles
 * by category. It then uses serviceCount to pick a layout: a panel of separate buttons for two or
 * three actions, no buttons for zero, or one shared button for a single action. Clicks go to
 * private handlers that send analytics, call the item's callback, or navigate through the injected
 * Router. The model's callback is mutable and is only read when a buy click happens.
 */
package my.beeline.hub.ui.usages.viewholders

import android.view.View
import my.beeline.hub.R
import my.beeline.hub.analytics.UsagesAnalytics
import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.databinding.AdapterServicesOneTimeBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.BalanceTransferScreen
import my.beeline.hub.navigation.BrariLiaScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class OneTimeUsageViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    /**
     * Koin inject resolves these lazily, so the first access happens inside bind or a click
     * handler.
     */
    val analytics by inject<UsagesAnalytics>()
    val router by inject<Router>()
    val binding = AdapterServicesOneTimeBinding.bind(containerView)
    private val localizationManager by inject<LocalizationManager>()
    override fun bind(item: Any, position: Int) {
        // Any other item type returns here, so a recycled view keeps whatever the previous bind
        // left on it.
        val receivedData = item as? ServiceOneTime ?: return
        with(binding) {
            val oneTimeData = receivedData.services
            val exchangeData = receivedData.exchange
            val transferData = receivedData.dataTransfer
            val balanceCategoryId = receivedData.balanceCategoryId
            // A category id that is not "internet", does not start with "calls" and is not "sms"
            // leaves all three titles unchanged. The transfer title uses the same key in every
            // branch.
            if (balanceCategoryId == "internet") {
                tvTitleBuy.text = localizationManager.getString("buy_gb_btn")
                tvTitleExchange.text = localizationManager.getString("exchange_gb_btn")
                tvTitleTransfer.text = localizationManager.getString("donate_gb")
            } else if (balanceCategoryId.startsWith("calls")) {
                tvTitleBuy.text = localizationManager.getString("buy_minutes_btn")
                tvTitleExchange.text = localizationManager.getString("exchange_minutes_btn")
                tvTitleTransfer.text = localizationManager.getString("donate_gb")
            } else if (balanceCategoryId == "sms") {
                tvTitleBuy.text = localizationManager.getString("buy_sms_btn")
                tvTitleExchange.text = localizationManager.getString("exchange_sms_btn")
                tvTitleTransfer.text = localizationManager.getString("donate_gb")
            }
            // With exactly one group holding exactly one service, the buy title is formatted with
            // the first bundle's value text and the price text. A missing value or price becomes
            // "".
            if (oneTimeData.size == 1 && oneTimeData[0].services.size == 1) {
                val product = oneTimeData[0].services[0].product
                val oneTimeDataAmount = product?.bundleGroups?.firstOrNull()?.bundles?.firstOrNull()?.value?.text ?: ""
                val oneTimePriceAmount = product?.price?.text ?: ""
                tvTitleBuy.text = String.format(localizationManager.getString("one_time_button_title"), oneTimeDataAmount, oneTimePriceAmount)
            }
            // serviceCount counts a non-empty services list, a non-null exchange and a non-null
            // transfer. For example, services plus exchange gives 2 and shows this panel.
            if (receivedData.serviceCount > 1) {
                with(binding) {
                    buttons.visibility = View.VISIBLE
                    llSingleButton.visibility = View.GONE
                    with(btnBuy) {
                        if (oneTimeData.isNotEmpty()) {
                            layoutBuy.visibility = View.VISIBLE
                            setOnClickListener { onBuyClick(receivedData) }
                        } else layoutBuy.visibility = View.GONE
                    }
                    with(btnExchange) {
                        if (exchangeData != null) {
                            layoutExchange.visibility = View.VISIBLE
                            setOnClickListener { onExchangeClick(receivedData) }
                        } else {
                            layoutExchange.visibility = View.GONE
                            // The listener is cleared so a recycled row without exchange does not
                            // keep the previous item's handler.
                            setOnClickListener(null)
                        }
                    }
                    with(btnTransfer) {
                        if (transferData != null) {
                            layoutTransfer.visibility = View.VISIBLE
                            setOnClickListener { onTransferClick() }
                        } else {
                            layoutTransfer.visibility = View.GONE
                            setOnClickListener(null)
                        }
                    }
                }
            } else if (receivedData.serviceCount == 0) {
                with(binding) {
                    buttons.visibility = View.GONE
                    llSingleButton.visibility = View.GONE
                }
            } else {
                // Exactly one action is available here, so only one branch below matches. They are
                // checked in the order buy, exchange, transfer.
                with(binding) {
                    buttons.visibility = View.GONE
                    llSingleButton.visibility = View.VISIBLE
                    if (receivedData.services.isNotEmpty()) {
                        // An unknown category gives an empty label.
                        singleButton.text = when {
                            receivedData.balanceCategoryId == "internet" -> {
                                localizationManager.getString("buy_gb_btn")
                            }
                            receivedData.balanceCategoryId.startsWith("calls") -> {
                                localizationManager.getString("buy_minutes_btn")
                            }
                            receivedData.balanceCategoryId == "sms" -> {
                                localizationManager.getString("buy_sms_btn")
                            }
                            else -> ""
                        }
                        // This is the same single-offer override as for tvTitleBuy, and it
                        // replaces the category label set just above.
                        if (receivedData.services.size == 1 && receivedData.services[0].services.size == 1) {
                            val product = receivedData.services[0].services[0].product
                            val oneTimeDataAmount = product?.bundleGroups?.firstOrNull()?.bundles?.firstOrNull()?.value?.text ?: ""
                            val oneTimePriceAmount = product?.price?.text ?: ""
                            singleButton.text = String.format(localizationManager.getString("one_time_button_title"), oneTimeDataAmount, oneTimePriceAmount)
                        }
                        singleButton.setIconResource(R.drawable.ic_plus_black_18)
                        singleButton.setOnClickListener { onBuyClick(receivedData) }
                    } else if (receivedData.exchange != null) {
                        // An unknown category keeps the single button's text from the previous
                        // bind.
                        if (receivedData.balanceCategoryId == "internet") {
                            singleButton.text = localizationManager.getString("exchange_gb_btn")
                        } else if (receivedData.balanceCategoryId.startsWith("calls")) {
                            singleButton.text = localizationManager.getString("exchange_minutes_btn")
                        } else if (receivedData.balanceCategoryId == "sms") {
                            singleButton.text = localizationManager.getString("exchange_sms_btn")
                        }
                        singleButton.setIconResource(R.drawable.ic_exchange_12)
                        singleButton.setOnClickListener { onExchangeClick(receivedData) }
                    } else if (receivedData.dataTransfer != null) {
                        singleButton.text = localizationManager.getString("transfer_title")
                        singleButton.setIconResource(R.drawable.ic_balance_transfer)
                        singleButton.setOnClickListener { onTransferClick() }
                    }
                }
            }
        }
    }
    /** Buy: reports the add click for the category and opens the one-time offers the model hands on. */
    private fun onBuyClick(item: ServiceOneTime) {
        analytics.addButtonClick(item.balanceCategoryId)
        item.oneTimeServicesClickListener?.invoke()
    }

    /** Exchange: the exchange screen for the category's balance ("internet" or "calls"). */
    private fun onExchangeClick(item: ServiceOneTime) {
        // Any id starting with "calls" collapses to "calls". For example, "calls_local" becomes
        // "calls", while "internet" passes through unchanged.
        router.navigateTo(BrariLiaScreen(if (item.balanceCategoryId.startsWith("calls")) "calls" else item.balanceCategoryId))
    }

    /** Transfer: the balance transfer screen. */
    private fun onTransferClick() {
        router.navigateTo(BalanceTransferScreen())
    }

    /**
     * Holds the row's data. serviceCount checks exchange and dataTransfer for non-null and
     * services for non-empty, then counts the true results. For example, no exchange, a transfer
     * and two groups gives 2.
     */
    data class ServiceOneTime(
        val services: List<OfferDataGroup>,
        val exchange: ActionBrariLia?,
        val dataTransfer: ActionBalanceDataTransfer?,
        val balanceCategoryId: String
    ) : DisplayItem() {
        // Number of available actions: exchange, transfer and buy (when there are services)
        val serviceCount: Int
            get() = 0 + mutableListOf(
                exchange,
                dataTransfer,
                services
            ).mapIndexed { ind, item -> if (ind == 2) (item as List<*>).isNotEmpty() else item != null }.count { it == true }
        /**
         * The builder of the item sets this. If it is null, a buy click only reports analytics.
         */
        var oneTimeServicesClickListener: (() -> Unit)? = null
    }
    /**
     * Only whether these instances are present matters: a non-null value enables the matching
     * action.
     */
    class ActionBrariLia
    class ActionBalanceDataTransfer
}
