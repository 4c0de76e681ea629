/*
 * Shows a roaming plan card with a nested list of balance rows. The holder owns a DisplayAdapter
 * whose rows come from RoamingDisplayViewHolderFactory. Each bind resets the card and fills the
 * label, title and next-subscription text from a RoamingModel. It then sends clicks to the
 * router's roaming details screen and hands the model's list to the nested adapter.
 */
package my.beeline.hub.ui.main.dashboard.roaming

import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager

import my.beeline.hub.R
import my.beeline.hub.databinding.ItemRoamingBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.factory.RoamingDisplayViewHolderFactory

import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class RoamingViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = ItemRoamingBinding.bind(containerView)
    private val localizationManager by inject<LocalizationManager>()
    private val router by inject<Router>()

    /**
     * Created once per holder; the apply block attaches a vertical LinearLayoutManager and this
     * adapter to rvBalanceList, so each bind only needs to push new items.
     */
    private val adapter = DisplayAdapter(
        binding.rvBalanceList,
        RoamingDisplayViewHolderFactory(),
        ArrayList()
    ).apply {
        binding.rvBalanceList.layoutManager = LinearLayoutManager(binding.rvBalanceList.context)
        binding.rvBalanceList.setHasFixedSize(true)
        binding.rvBalanceList.adapter = this
    }

    override fun bind(item: Any, position: Int) {
        // Cleared before the type check, so a recycled card bound to a non-RoamingModel item keeps
        // no click handler from its previous item.
        binding.cvRoot.setOnClickListener(null)
        binding.ivFlag.setImageResource(R.color.white)

        val roamingItem = item as? RoamingModel ?: return
        // A null label falls back to the localized string for the "my_priceplan" key.
        binding.tvRoamingLabel.setText(roamingItem.label ?: localizationManager.getString("my_priceplan"))
        binding.tvRoamingTitle.setText(roamingItem.title)
        binding.cvRoot.setOnClickListener {
            router.showRoamingDetails()
        }

        if (roamingItem.nextSubscription.isNullOrBlank()) {
            binding.tvNextSubscription.visibility = View.GONE
        } else {
            binding.tvNextSubscription.setText(roamingItem.nextSubscription)
            binding.tvNextSubscription.visibility = View.VISIBLE
        }
        adapter.update(roamingItem.list)
    }

    @StabilityInferred(parameters = 0)
    data class RoamingModel(
        val label: String? = null,
        val title: String = "",
        val nextSubscription: String? = null,
        val icFlagUrl: String? = null,
        val list: MutableList<DisplayItem> = mutableListOf()
    ) : DisplayItem()
}
