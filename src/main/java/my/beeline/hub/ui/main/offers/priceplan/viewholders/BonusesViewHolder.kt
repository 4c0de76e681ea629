/*
 * Shows a titled vertical list of bonus groups. bind takes the model's bundle groups, builds a
 * BonusAdapter for them and forwards clicks from the inner list to the model's own listener.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.databinding.ItemBonusesBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.DisplayOnEventListener
import my.beeline.hub.ui.main.offers.priceplan.viewholders.adapter.BonusAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BonusesViewHolder(
    containerView: View
) : DisplayViewHolder(containerView), KoinComponent {
    data class BonusesModel(
        val bonuses: List<BundleGroup>,
        val listener: DisplayOnEventListener? = null
    ) : DisplayItem()

    private val binding = ItemBonusesBinding.bind(containerView)
    private val localizationManager: LocalizationManager by inject()

    override fun bind(item: Any, position: Int) {
        /**
         * The unchecked cast means any item other than a BonusesModel throws ClassCastException
         * here.
         */
        val bonusModel = item as BonusesModel
        binding.bonusTitleTextView.text = localizationManager.getString("fttb.priceplan.bonus")

        val bonusesRecyclerView = binding.bonusesRecyclerView
        /**
         * A new adapter and layout manager are created on every bind. The wrapper passes clicked
         * items through to the model's listener and drops them when that listener is null.
         */
        val adapter = BonusAdapter(object : DisplayOnEventListener() {
            override fun onClick(item: Any) {
                bonusModel.listener?.onClick(item)
            }
        })
        with(bonusesRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
        }

        adapter.submitList(bonusModel.bonuses)
    }
}
