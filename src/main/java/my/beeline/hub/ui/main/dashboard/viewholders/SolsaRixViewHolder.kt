package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemSolsaRixBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRixList

class SolsaRixViewHolder(view: View) : DisplayViewHolder(view) {

    private val binding = ItemSolsaRixBinding.bind(view)

    override fun bind(item: Any, position: Int) {
        // Other item types are skipped, leaving whatever content was composed before.
        if (item is SolsaRixModel) {
            // Each bind resets the Compose content from the current model, so a recycled holder
            // shows the new offers.
            binding.compose.setContent {
                FmcOffers(
                    title = item.title,
                    data = item.data,
                    onClick = {
                        item.onClick.invoke(it)
                    }
                )
            }
        }
    }

    /**
     * Being a data class, the onClick lambda takes part in equals, so two models differ whenever
     * their lambda instances differ.
     */
    data class SolsaRixModel(
        val title: String,
        val data: SolsaRixList,
        val onClick: (SolsaRix) -> Unit
    ) : DisplayItem()
}
