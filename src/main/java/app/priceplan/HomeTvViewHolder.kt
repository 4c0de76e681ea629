/*
 * Fills the home TV card of a price plan from a HomeTVModel: a translated title and description,
 * plus an optional channels count, discount card and subscription line. Translator and Router come
 * from Koin through inject, so they resolve lazily on first use inside bind. Tapping the channels
 * container closes the current activity and opens the TV tariff screen through the Router.
 */
package app.priceplan

import android.view.View
import android.widget.LinearLayout
import app.binding2.HomeTvBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.screens3.MyTariffFttbScreen
import localization.Translator
import navigation4.Router
import org.koin.core.component.inject

class HomeTvViewHolder(
        containerView: View
) : DisplayViewHolder(containerView) {

    private val binding: HomeTvBinding = HomeTvBinding.bind(containerView)
    private val translator by inject<Translator>()
    private val tvInteractor by inject<MyTariffFttbScreen>()
    private val serviceInteractor by inject<Router>()

    override fun bind(position: Int, item: Any) {
        // Any item that is not a HomeTVModel throws ClassCastException here rather than being
        // skipped.
        val homeTvModel = item as HomeTVModel
        binding.title.text = translator.translate("fttb.priceplan.hometv")
        val container: LinearLayout = binding.container
        val channelsCount = homeTvModel.channelsCount

        // A null count hides the container, so a recycled holder shows no stale count.
        if (channelsCount != null) {
            container.visibility = View.VISIBLE
            binding.channelsCount.text = channelsCount
        } else {
            container.visibility = View.GONE
        }

        val discount = homeTvModel.discount

        val card = binding.discountCard
        // A null or blank discount hides the card and frees its space; the text below is still
        // assigned.
        card.visibility = if (discount.isNullOrBlank()) View.GONE else View.VISIBLE

        val subscribe = homeTvModel.subscribe

        val subscribeContainer = binding.subscribeContainer
        // INVISIBLE rather than GONE keeps the subscription row's space, so the card keeps the
        // same height between items.
        subscribeContainer.visibility = if (subscribe.isNullOrBlank()) View.INVISIBLE else View.VISIBLE

        binding.discount.text = discount

        val subscribeLabel = binding.subscribeLabel
        // This runs for any non-null value, blank included. A null value leaves the value view and
        // label with their previous visibility.
        subscribe?.let {
            binding.subscribe.run {
                visibility = View.VISIBLE
                subscribeLabel.visibility = View.VISIBLE
                text = subscribe
            }

        }
        subscribeLabel.text = translator.translate("subscriptions")

        val text = translator.translate("fttb.priceplan.hometv2")
        binding.description.text = text

        // The listener is set again on each bind, replacing the one from the holder's previous
        // item.
        container.setOnClickListener {
            serviceInteractor.closeActivity(MobileApplication.CURRENT_ACTIVITY)
            serviceInteractor.openActivity(ScreenManager.SCREEN_MY_TARIFF_FTTB_TV, null)
        }

    }

    data class HomeTVModel(
            val title: String?,
            val channelsCount: String?,
            val subscribe: String?,
            val discount: String?,
            val deeplink: String?
    ) : DisplayItem()

}
