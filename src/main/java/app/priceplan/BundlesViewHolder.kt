/*
 * Renders a bundle group in a price-plan list as a header text plus a nested vertical list whose
 * rows come from a new BundleAdapter. The model's source string picks the rules. With "priceplan",
 * the show flags and the bundle count set both views' visibility. With "priceplan_details", the
 * title is always written and only the list's adapter is swapped.
 */
package app.priceplan

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.databinding.AdapterBundleBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import app.priceplan.detail.BundleAdapter

class BundlesViewHolder(
        containerView: View
) : DisplayViewHolder(containerView) {

    private val binding: AdapterBundleBinding = AdapterBundleBinding.bind(containerView)

    /**
     * Items that are not a BundleModel, or whose source matches neither string, leave every view
     * as it was.
     */
    override fun bind(position: Int, item: Any) {
        if (item is BundleModel) {
            val source = item.source
            val isPriceplan = source == "priceplan"
            val title = item.name
            val bundles = item.bundles
            if (isPriceplan) {
                val showHeader = item.showHeader
                val showGroup = item.showGroup
                // The header shows only when both flags are true. For example, showHeader true
                // with showGroup false hides the header, and the same false group flag also hides
                // the list below.
                if (!showHeader || !showGroup) {
                    binding.bundleHeaderTv.visibility = View.GONE
                } else {
                    binding.bundleHeaderTv.visibility = View.VISIBLE
                    binding.bundleHeaderTv.text = title
                }
                if (!showGroup || bundles.isEmpty()) {
                    binding.bundlesDetailsRv.visibility = View.GONE
                } else {
                    // A fresh layout manager and adapter are set on each bind, so a recycled
                    // holder never keeps the previous item's rows. Nested scrolling is off so that
                    // the outer list handles scrolling.
                    binding.bundlesDetailsRv.run {
                        setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
                        isNestedScrollingEnabled = false
                        setHasFixedSize(true)
                        adapter = BundleAdapter().apply {
                            this.source = source
                            this.bundles = bundles
                        }
                        visibility = View.VISIBLE
                    }
                }
            } else if (source == "priceplan_details") {
                // In this branch only the text and the adapter change; visibility stays as the
                // layout or an earlier bind left it.
                binding.bundleHeaderTv.text = title
                if (bundles.isNotEmpty()) {
                    binding.bundlesDetailsRv.run {
                        setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
                        isNestedScrollingEnabled = false
                        setHasFixedSize(true)
                        adapter = BundleAdapter().apply {
                            this.source = source
                            this.bundles = bundles
                        }
                    }
                } else binding.bundlesDetailsRv.adapter = null
            }
        }
    }

    data class BundleModel(
            @JvmField val source: String,
            @JvmField val showHeader: Boolean,
            @JvmField val showGroup: Boolean,
            @JvmField val name: String,
            @JvmField val bundles: List<Bundles>
    ) : DisplayItem()

}
