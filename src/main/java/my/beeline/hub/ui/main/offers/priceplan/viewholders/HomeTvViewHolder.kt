/*
 * Binds a home TV tariff card in a list by casting each item to HomeTVModel and filling fixed
 * labels from LocalizationManager. Null checks on the model fields show or hide the channels row,
 * the discount badge and the subscription texts. Tapping the channels row logs an analytics event
 * and opens the deeplink when one is set.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import my.beeline.hub.analytics.MyTariffFttbAnalytics
import my.beeline.hub.databinding.ItemHomeTvBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import org.koin.core.component.inject

class HomeTvViewHolder(containerView: View) : DisplayViewHolder(containerView) {
    private val binding = ItemHomeTvBinding.bind(containerView)
    /**
     * Koin resolves these lazily on first access, which happens inside bind.
     */
    private val localizationManager by inject<LocalizationManager>()
    private val analytics by inject<MyTariffFttbAnalytics>()
    private val router by inject<Router>()

    override fun bind(item: Any, position: Int) {
        // Any item that is not a HomeTVModel makes this cast throw ClassCastException.
        item as HomeTVModel
        binding.titleTextView.text = localizationManager.getString("fttb.priceplan.hometv")
        // Only null hides the row, so an empty string still shows it with blank text.
        if (item.channelsCount != null) {
            binding.channelsLinearLayout.visibility = View.VISIBLE
            binding.channelsCountTextView.text = item.channelsCount
        } else {
            binding.channelsLinearLayout.visibility = View.GONE
        }
        // Null, an empty string and whitespace such as "   " all hide the card, while the text
        // below is assigned either way.
        binding.discountCardView.visibility =
            if (item.discount != null && !item.discount.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.discountTextView.text = item.discount
        if (item.subscribe != null) {
            binding.channelsTitleTextView.visibility = View.VISIBLE
            binding.subscriptionsTextView.visibility = View.VISIBLE
            binding.channelsTitleTextView.text = item.subscribe
        } else {
            binding.channelsTitleTextView.visibility = View.GONE
            binding.subscriptionsTextView.visibility = View.GONE
        }
        binding.subscriptionsTextView.text = localizationManager.getString("subscriptions")
        binding.descChannelTextView.text = localizationManager.getString("fttb.priceplan.hometv2")
        // The listener is replaced on every bind so a recycled holder uses the current item, and
        // analytics fires on each tap even without a deeplink.
        binding.channelsLinearLayout.setOnClickListener {
            analytics.clickTvChannel()
            if (item.deeplink != null) {
                router.navigateTo(DeepLinkScreen(item.deeplink))
            }
        }
    }

    data class HomeTVModel(
        val title: String?,
        val channelsCount: String?,
        val subscribe: String?,
        val discount: String?,
        val deeplink: String?,
    ) : DisplayItem()
}
