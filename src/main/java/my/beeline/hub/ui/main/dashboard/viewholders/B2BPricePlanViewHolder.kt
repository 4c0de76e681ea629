/*
 * Binds a PricePlanModel into a price plan card and hides the card for any other item type. Click
 * handling is switched on only for active plans. The model's list feeds a nested DisplayAdapter
 * built with UsagesDisplayViewHolderFactory. Text and icon colors are black and blue when the plan
 * is active and gray when it is not.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.databinding.ItemPricePlanBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.factory.UsagesDisplayViewHolderFactory
import org.koin.core.component.inject

class B2BPricePlanViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    val binding = ItemPricePlanBinding.bind(containerView)
    private val blackColor = ContextCompat.getColor(containerView.context, R.color.black)
    private val grayDisabledColor = ContextCompat.getColor(containerView.context, R.color.gray_disabled)
    private val blueLinkColor = ContextCompat.getColor(containerView.context, R.color.blue_link)
    private val localizationManager: LocalizationManager by inject()
    /**
     * One adapter per holder, reused across binds; each bind clears it before refilling.
     */
    private val adapter: DisplayAdapter

    init {
        adapter = DisplayAdapter(binding.recyclerview, UsagesDisplayViewHolderFactory(), mutableListOf())
        // Turned off so the inner list does not take part in nested scrolling inside the outer
        // list.
        binding.recyclerview.isNestedScrollingEnabled = false
        binding.recyclerview.adapter = adapter
    }

    override fun bind(item: Any, position: Int) {
        // Clearing comes before the type check, so a non-model item also leaves no stale rows
        // behind.
        adapter.clear()
        if (item !is PricePlanModel) {
            // The card is hidden and made unclickable, so a recycled holder never keeps a stale
            // listener. Visibility is set back to VISIBLE for a later valid item.
            itemView.visibility = View.GONE

            binding.cvRoot.isClickable = false
            binding.cvRoot.setOnClickListener(null)
            binding.cvRoot.isEnabled = false
            return
        }

        // Reset because an earlier bind of this recycled holder may have set it to GONE.
        itemView.visibility = View.VISIBLE

        if (item.isActive) {
            binding.cvRoot.isClickable = true
            // With a null listener the tap is accepted but does nothing.
            binding.cvRoot.setOnClickListener { item.listener?.onClick(item) }
            binding.cvRoot.isEnabled = true
        } else {
            binding.cvRoot.isClickable = false
            binding.cvRoot.setOnClickListener(null)
            binding.cvRoot.isEnabled = false
        }

        // toMutableList makes a new list, so the adapter never changes item.list itself.
        adapter.update(item.list.toMutableList())

        // For example, with isActive false the title, tariff and icon all use grayDisabledColor,
        // and the subscription line uses it too instead of blue.
        val contentColor = if (item.isActive) blackColor else grayDisabledColor
        val linkColor = if (item.isActive) blueLinkColor else grayDisabledColor

        with(binding.tvRemaining) {
            text = localizationManager.getString("my_priceplan")
            setTextColor(contentColor)
        }

        with(binding.tvCurrentTariff) {
            text = item.currentTariff
            setTextColor(contentColor)
        }

        // The settings icon is always hidden by this holder; it is only tinted.
        with(binding.ivSettings) {
            visibility = View.GONE
            setColorFilter(contentColor)
        }

        with(binding.tvNextSubscription) {
            // The label is the resource string plus " %s", so a sum of "500" fills in as "<label>
            // 500" after the bullet.
            val subscrLabel = binding.tvNextSubscription.context.getString(R.string.amount_header) + " %s"

            text = "${item.nextSubscription}  \u2022 ${String.format(subscrLabel, item.nextSubscriptionSum)}"
            // The text is still built when nextSubscription is blank, but the view is then GONE.
            visibility = if (item.nextSubscription.isBlank()) View.GONE else View.VISIBLE
            setTextColor(linkColor)
        }

        // -1 means no small icon was given
        if (item.smallIconRes != -1) {
            binding.ivSmallIcon.setImageResource(item.smallIconRes)
        } else {
            // Clearing the image stops a recycled holder from showing the previous item's icon.
            binding.ivSmallIcon.setImageDrawable(null)
        }
    }

    /**
     * currentTariff and list are var, so they can be changed after the model is built.
     */
    data class PricePlanModel(
        var currentTariff: String = "",
        val nextSubscription: String = "",
        val nextSubscriptionSum: String = "",
        var list: List<DisplayItem>,
        val listener: DisplayOnEventListener? = null,
        val isActive: Boolean = true,
        val smallIconRes: Int = -1
    ) : DisplayItem()
}
