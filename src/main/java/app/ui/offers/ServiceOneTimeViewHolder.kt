/*
 * Binds a ServiceOneTime item into a row of buy, exchange and transfer actions for one balance
 * category. bind first sets the button titles from balanceCategoryId, then counts which of
 * services, exchange and dataTransfer are present. If more than one is present it shows the
 * multi-row buttons layout, if none is present it hides both layouts, and if exactly one is
 * present it shows a single button. Transfer clicks resolve the lazily injected Router and
 * navigate to the screen built by tariffRepository.create(null). Buy and exchange clicks are
 * handed to AddClickListener and ClickHandler, which receive this holder and the item.
 */
package app.ui.offers

import android.view.View
import androidx.core.view.isVisible
import my.beeline.hub.databinding.AdapterServicesOneTimeBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.screens3.BalanceCategoryScreen
import localization.Translator
import logging.ServiceLogger
import my.beeline.hub.R
import my.beeline.hub.data.models.bls.OfferDataGroup
import navigation4.Router
import navigation4.Screen
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.ui.handlers.ClickHandler
import permissions.ServiceOptions

class ServiceOneTimeViewHolder(containerView: View) : DisplayViewHolder(containerView), KoinComponent {

    /**
     * Bound once per holder, so every bind writes over views that may still hold an earlier item's
     * state.
     */
    private val binding: AdapterServicesOneTimeBinding = AdapterServicesOneTimeBinding.bind(containerView)

    private val stringsProvider: Translator by inject()

    internal val balanceRepository: BalanceCategoryScreen by inject()
    @JvmField
    val usageRepository: Lazy<Router> = inject<Router>()
    internal val tariffRepository: ServiceLogger by inject()
    private val balanceMapper: ServiceOptions by inject()

    override fun bind(position: Int, item: Any) {
        // Items of any other type return early and leave the views as they were last bound.
        if (item !is ServiceOneTime) return
        val services = item.services ?: emptyList()

        // "internet" and "sms" must match exactly, but any id containing "calls" matches, so
        // "calls_local" gets the minutes texts. Any other id leaves all three titles unchanged,
        // and all three branches use the "donate_gb" key for the transfer title.
        when {
            item.balanceCategoryId == "internet" -> {
                binding.tvTitleBuy.text = stringsProvider.translate("buy_gb_btn")
                binding.tvTitleExchange.text = stringsProvider.translate("exchange_gb_btn")
                binding.tvTitleTransfer.text = stringsProvider.translate("donate_gb")
            }
            item.balanceCategoryId.contains("calls") -> {
                binding.tvTitleBuy.text = stringsProvider.translate("buy_minutes_btn")
                binding.tvTitleExchange.text = stringsProvider.translate("exchange_minutes_btn")
                binding.tvTitleTransfer.text = stringsProvider.translate("donate_gb")
            }
            item.balanceCategoryId == "sms" -> {
                binding.tvTitleBuy.text = stringsProvider.translate("buy_sms_btn")
                binding.tvTitleExchange.text = stringsProvider.translate("exchange_sms_btn")
                binding.tvTitleTransfer.text = stringsProvider.translate("donate_gb")
            }
        }

        // With exactly one group holding exactly one offer, the buy title becomes a template
        // filled with the last bundle value of the last bundle group and the price. Any missing
        // piece becomes an empty string, so for example amount "5 GB" and no price gives the
        // template with "5 GB" and "".
        if (services.size == 1 && services[0].services.size == 1) {
            val amount = services[0].services[0].product?.bundleGroups?.lastOrNull()?.bundles?.lastOrNull()?.value?.text ?: ""
            val price = services[0].services[0].product?.price?.text ?: ""
            binding.tvTitleBuy.text = String.format(stringsProvider.translate("one_time_button_title"), amount, price)
        }

        // With more than one available action each one gets its own row, with a single action one button is shown
        var eachSectionCount = 0
        if (item.exchange != null) eachSectionCount++
        if (item.dataTransfer != null) eachSectionCount++
        if (services.isNotEmpty()) eachSectionCount++

        if (eachSectionCount > 1) {
            binding.buttons.isVisible = true
            binding.llSingleButton.isVisible = false
            val hasAvailableServices = services.isNotEmpty()
            if (hasAvailableServices) {
                binding.layoutBuy.isVisible = true
                binding.btnBuy.setOnClickListener(AddClickListener(this, item))
            } else {
                binding.layoutBuy.isVisible = false
            }

            if (item.exchange != null) {
                binding.layoutExchange.isVisible = true
                // Passes the constant 1 to ClickHandler together with the holder and the item.
                binding.btnExchange.setOnClickListener(ClickHandler(this, 1, item))
            } else {
                binding.layoutExchange.isVisible = false
                // Clearing the listener stops a recycled row from firing an earlier item's
                // exchange handler.
                binding.btnExchange.setOnClickListener(null)
            }

            if (item.dataTransfer != null) {
                binding.layoutTransfer.isVisible = true

                binding.btnTransfer.setOnClickListener {
                    usageRepository.value.navigateTo(tariffRepository.create(null))
                }
            } else {
                binding.layoutTransfer.isVisible = false
                binding.btnTransfer.setOnClickListener(null)
            }
        }
        else if (services.isEmpty() &&
            item.exchange == null &&
            item.dataTransfer == null
        ) {
            binding.buttons.isVisible = false
            binding.llSingleButton.isVisible = false
        }
        else {
            binding.buttons.isVisible = false
            binding.llSingleButton.isVisible = true

            when {
                services.isNotEmpty() -> {
                    // Category default title, empty for ids that match none of the three cases.
                    binding.singleButton.text = when {
                        item.balanceCategoryId == "internet" -> stringsProvider.translate("buy_gb_btn")
                        item.balanceCategoryId.contains("calls") -> stringsProvider.translate("buy_minutes_btn")
                        item.balanceCategoryId == "sms" -> stringsProvider.translate("buy_sms_btn")
                        else -> ""
                    }

                    // The same single-offer override as above, applied to the single button's
                    // text.
                    if (services.size == 1 && services[0].services.size == 1) {
                        val amount = services[0].services[0].product?.bundleGroups?.lastOrNull()?.bundles?.lastOrNull()?.value?.text ?: ""
                        val price = services[0].services[0].product?.price?.text ?: ""
                        binding.singleButton.text = String.format(stringsProvider.translate("one_time_button_title"), amount, price)
                    }

                    binding.singleButton.setIconResource(R.drawable.ic_gigaroundup_buy)
                    binding.singleButton.setOnClickListener(AddClickListener(this, item))
                }
                item.exchange != null -> {
                    binding.singleButton.apply {
                        // For any other category the text is not set here and keeps
                        // whatever the view held before.
                        when {
                            item.balanceCategoryId == "internet" -> text = stringsProvider.translate("exchange_gb_btn")
                            item.balanceCategoryId.contains("calls") -> {
                                text = stringsProvider.translate("exchange_minutes_btn")
                            }
                            item.balanceCategoryId == "sms" -> text = stringsProvider.translate("exchange_sms_btn")
                        }
                        setIconResource(R.drawable.ic_exchange)
                        setOnClickListener(ClickHandler(this@ServiceOneTimeViewHolder, 1, item))
                    }
                }
                item.dataTransfer != null -> {
                    binding.singleButton.apply {
                        // Unlike the buy and exchange branches, the transfer title does not depend
                        // on the category.
                        text = stringsProvider.translate("transfer_title")
                        setIconResource(R.drawable.ic_data_transfer)
                        setOnClickListener {
                            usageRepository.value.navigateTo(tariffRepository.create(null))
                        }
                    }
                }
            }
        }
    }

    /**
     * "INTERNET".lowercase() is "internet", so only that exact id gives internetOption. Every
     * other id, "sms" included, gets callsOption.
     */
    fun getBalanceSource(balanceCategoryId: String): Screen {
        return if (balanceCategoryId == "INTERNET".lowercase()) {
            balanceMapper.internetOption()
        } else {
            balanceMapper.callsOption()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Row data: offer groups each carrying their own nested services list, and nullable exchange
     * and dataTransfer entries where null means that action is not offered.
     */
    data class ServiceOneTime(
        val services: ArrayList<OfferDataGroup>,
        val exchange: ExchangeOption?,
        val dataTransfer: DataTransferOption?,
        @JvmField val balanceCategoryId: String
    ) : DisplayItem() {
        var detail: (() -> Unit)? = null
    }

    /**
     * Both classes are empty, so bind uses them only as null or non-null markers.
     */
    class ExchangeOption
    class DataTransferOption
}
