/*
 * Binds a dashboard price-plan card: the tariff name, a next-subscription label, an optional small
 * icon, a nested list of balance usages and an optional super power label drawn with Compose. On
 * each call, bind first resets the nested UsagesAdapter. For a PricePlanModel it then fills the
 * views and hands the model's listener and disabled state to that adapter. The text and
 * settings-icon colours depend on isActive. Because holders are recycled, bind sets every view it
 * touches for a model, so no state from a previous item carries over.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.data.models.dashboard.BalanceCategory
import my.beeline.hub.databinding.ItemPricePlanBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.UsagesAdapter
import org.koin.core.component.inject
import timber.log.Timber

class PricePlanViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding: ItemPricePlanBinding = ItemPricePlanBinding.bind(containerView)
    /**
     * Koin's inject resolves the manager lazily, on its first use inside bind.
     */
    private val localizationManager by inject<LocalizationManager>()
    /**
     * One nested adapter per holder, reused across binds; bind clears it before filling it.
     */
    private val usagesAdapter = UsagesAdapter()
    /**
     * Both colours are read from resources once, at construction; bind picks black for active
     * plans and the disabled gray otherwise.
     */
    private val blackColor = ContextCompat.getColor(containerView.context, R.color.black)
    private val disabledColor = ContextCompat.getColor(containerView.context, R.color.gray_disabled)

    /**
     * Fixed opaque background colour passed to SuperPowerLabel.
     */
    private val tintColor = Color(0xFFF1F1F4)

    init {
        with(binding.recyclerview) {
            // With nested scrolling off, the inner list moves with the outer dashboard instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            adapter = usagesAdapter
        }
    }

    /**
     * Prefixes the localized label, so a name "X" becomes "<label>: X".
     */
    private fun createSuperpowerText(text: String): String =
        "${localizationManager.getString("superpower.label")}: $text"

    /**
     * Data for the Compose label; onClick goes unchanged to SuperPowerLabel.
     */
    data class TargetSuperPower(
        val name: String,
        val iconUrl: String,
        val id: String,
        val onClick: () -> Unit
    )

    override fun bind(item: Any, position: Int) {
        /**
         * Clearing the listener and the list first means a hidden row or a new model never shows
         * stale balances or forwards clicks to an old listener.
         */
        usagesAdapter.apply {
            mListener = null
            clear()
        }
        /**
         * Anything other than a PricePlanModel hides the whole row and makes the card unclickable;
         * a later PricePlanModel shows it again.
         */
        if (item !is PricePlanModel) {
            itemView.visibility = View.GONE
            Timber.d("Kat4XLogTariffPricePlanClick disabled")
            binding.cvRoot.apply {
                isClickable = false
                setOnClickListener(null)
                isEnabled = false
            }
        } else {
            itemView.visibility = View.VISIBLE
            // Only active plans make the card clickable; a click passes the whole model to its
            // listener, and a null listener makes the click do nothing.
            if (item.isActive) {
                binding.cvRoot.apply {
                    isClickable = true
                    setOnClickListener { item.listener?.onClick(item) }
                    isEnabled = true
                }
            } else {
                Timber.d("Kat4XLogTariffPricePlanClick disabled")
                binding.cvRoot.apply {
                    isClickable = false
                    setOnClickListener(null)
                    isEnabled = false
                }
            }

            usagesAdapter.setAdditionalBalances(item.list)
            Timber.d("KatClick is disable = ${item.isActive.not()}")
            Timber.d("KatClick model listener = ${item.listener}")

            // The adapter gets the same listener plus a disabled flag, so its rows follow the
            // card's active state.
            usagesAdapter.apply {
                mListener = item.listener
                isDisabled = item.isActive.not()
            }

            // With isActive false, the title, the tariff name and the settings icon tint all turn
            // gray, while the next-subscription label keeps the colour set in the model.
            val textColor = if (item.isActive) blackColor else disabledColor
            with(binding.tvRemaining) {
                text = localizationManager.getString("my_priceplan")
                setTextColor(textColor)
            }
            with(binding.tvCurrentTariff) {
                text = item.currentTariff
                setTextColor(textColor)
            }
            binding.ivSettings.setColorFilter(textColor)
            with(binding.tvNextSubscription) {
                text = item.nextSubscriptionLabel
                setTextColor(item.nextSubscriptionLabelColor)
            }
            binding.ivSmallIcon.apply {
                // -1 means no icon and is the default in PricePlanModel; any other value is set as
                // a drawable resource.
                visibility = if (item.smallIconRes == -1) View.GONE else View.VISIBLE
                if (visibility == View.VISIBLE) {
                    setImageResource(item.smallIconRes)
                }
            }

            val targetSuperPower = item.superPower

            // The Compose label shows the super power, and is emptied when there is none.
            targetSuperPower?.run {
                binding.compose.setContent {
                    SuperPowerLabel(
                        text = createSuperpowerText(targetSuperPower.name),
                        iconUrl = targetSuperPower.iconUrl,
                        backgroundColor = tintColor,
                        onClick = targetSuperPower.onClick,
                    )
                }
            } ?: binding.compose.setContent {}
        }
    }

    /**
     * currentTariff and list are var, so they can change after construction; nextSubscriptionLabel
     * and its colour have no default and must always be passed.
     */
    data class PricePlanModel(
        var currentTariff: String = "",
        var list: List<BalanceCategory> = listOf(),
        val listener: DisplayOnEventListener? = null,
        val isActive: Boolean = true,
        val smallIconRes: Int = -1,
        val nextSubscriptionLabel: String,
        val nextSubscriptionLabelColor: Int,
        val superPower: TargetSuperPower? = null
    ) : DisplayItem()
}
