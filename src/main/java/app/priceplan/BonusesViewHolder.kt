/*
 * Shows a bonuses section with a translated title and a nested list of bundle groups. Each bind
 * builds a new BundlesAdapter whose listener forwards tariff and prepaid clicks to the bound
 * model's listener, so events always reach the item currently shown.
 */
package app.priceplan

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.BonusesBinding
import app.dashboard2.BonusesListener
import app.display.DisplayItem
import app.display.DisplayViewHolder
import localization.Translator
import my.beeline.hub.coredata.models.BundleGroup
import org.koin.core.component.inject

class BonusesViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding = BonusesBinding.bind(containerView)
    private val translator by inject<Translator>()

    override fun bind(position: Int, item: Any) {
        // This cast throws if the item is not a BonusesModel, whereas the sibling holders check
        // with `is` and skip.
        item as BonusesModel
        with(binding) {
            title.text = translator.translate("fttb.priceplan.bonus")
            val bundlesAdapter = BundlesAdapter(object : BonusesListener, BonusesBundleListener() {
                override fun onClick(bonus: BundleGroup?) {

                }

                override fun openMobileTariff(phoneNumber: String, cost: Double?) {
                    // The tariff click is forwarded only when cost.isNullOrZero() is false;
                    // otherwise the tap does nothing.
                    if (!cost.isNullOrZero()) {
                        item.listener?.openMobileTariff(phoneNumber, cost)
                        return
                    }
                }

                override fun openPrepaidInfo(phoneNumber: String) {
                    item.listener?.openPrepaidInfo(phoneNumber)
                }

            })
            recycler.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                adapter = bundlesAdapter
            }

            // Hands the model's bundle groups to the freshly attached adapter.
            bundlesAdapter.submitList(item.bonuses)
        }
    }

    data class BonusesModel(
        val bonuses: List<BundleGroup>,
        val listener: BonusesListener?
    ) : DisplayItem()
}
