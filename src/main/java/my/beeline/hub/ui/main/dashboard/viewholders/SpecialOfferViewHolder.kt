/*
 * Shows one dashboard row with an optional header (title plus action button) above a horizontal,
 * nested list of offer items. Each holder builds its own nested DisplayAdapter once, in the
 * constructor, and attaches it to the inner RecyclerView during init. Each bind only swaps that
 * adapter's contents and refreshes the header. The router and analytics objects are resolved
 * lazily through Koin.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.SpecialOfferDetailsClickListener
import my.beeline.hub.analytics.DashboardAnalytics
import my.beeline.hub.coredata.models.showcase.response.DetailsAction
import my.beeline.hub.databinding.ItemSpecialOfferBinding
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.factory.SpecialOffersViewHolderFactory
import org.koin.core.component.inject
import timber.log.Timber

class SpecialOfferViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    /**
     * Internal visibility lets code in the same module that holds a reference to this holder read
     * these, such as the listener that bind passes this holder to.
     */
    internal val router: Router by inject()
    internal val dashboardAnalytics: DashboardAnalytics by inject()

    private val binding = ItemSpecialOfferBinding.bind(containerView)
    /**
     * The nested adapter starts empty and lives as long as the holder, so a recycled row keeps the
     * same adapter and bind only replaces its list.
     */
    private val adapter = DisplayAdapter(
        binding.rvSpecialOffers,
        SpecialOffersViewHolderFactory(),
        mutableListOf()
    )

    init {
        // Reuse the same holder on updates so changed offers are not cross-faded
        binding.rvSpecialOffers.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
                return true
            }
        }

        binding.rvSpecialOffers.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // the RecyclerView's own property and assign it to itself.
            adapter = this@SpecialOfferViewHolder.adapter
        }
    }

    override fun bind(item: Any, position: Int) {
        // Precondition: item must be a SpecialOfferModel; any other type throws ClassCastException
        // here.
        val model = item as SpecialOfferModel
        Timber.d("Quillmoth4Log:::: $model")

        // A null, empty or whitespace-only title such as "  " hides the whole header.
        binding.llHeader.isVisible = !model.title.isNullOrBlank()

        // toMutableList always builds a new list, so the adapter never gets the model's own list
        // object.
        adapter.update(model.specialOffers.toMutableList())

        binding.tvTitle.text = model.title
        // A null detailsAction gives null text, which a TextView shows as empty, but the button
        // stays visible and clickable.
        binding.btnAction.text = model.detailsAction?.name
        // The listener is replaced on every bind so that it carries the current model rather than
        // the one from an earlier position.
        binding.btnAction.setOnClickListener(SpecialOfferDetailsClickListener(this, model))
    }

    data class SpecialOfferModel(
            val title: String?,
            val detailsAction: DetailsAction?,
            val specialOffers: List<DisplayItem>
    ) : DisplayItem()
}
