/*
 * Renders one bundle group row, and the model's source string picks how it is filled. For
 * "priceplan", showHeader and showGroup decide whether the header and the nested bundle list are
 * visible. For "priceplan_details", the header text is always set and the nested list's adapter is
 * either replaced or removed. Any other source leaves the row untouched. Each bind that shows
 * bundles builds a new vertical LinearLayoutManager and a new BundlesDetailsAdapter, and hands it
 * the source before the bundle list.
 */
package my.beeline.hub.ui.main.offers.priceplan.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.databinding.AdapterBundleBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.BundlesDetailsAdapter

class BundlesViewHolder(
    containerView: View
) : DisplayViewHolder(containerView) {

    private val binding = AdapterBundleBinding.bind(containerView)

    override fun bind(item: Any, position: Int) {
        if (item is BundleModel) {
            item.let { model ->
                if (model.source == "priceplan") {
                    // The header needs both flags; for example, showHeader true with showGroup
                    // false hides it.
                    if (model.showHeader && model.showGroup) {
                        binding.bundleHeaderTv.visibility = View.VISIBLE
                        binding.bundleHeaderTv.text = model.name
                    } else {
                        binding.bundleHeaderTv.visibility = View.GONE
                    }
                    // An empty bundle list hides the nested list even when showGroup is true.
                    if (model.showGroup && model.bundles.isNotEmpty()) {
                        binding.bundlesDetailsRv.layoutManager =
                            LinearLayoutManager(
                                binding.bundlesDetailsRv.context,
                                LinearLayoutManager.VERTICAL, false
                            )
                        // With nested scrolling off, scroll gestures are left to the outer list.
                        binding.bundlesDetailsRv.isNestedScrollingEnabled = false
                        binding.bundlesDetailsRv.setHasFixedSize(true)
                        val bundlesDetailsAdapter = BundlesDetailsAdapter()
                        // The adapter receives the same source string that chose this branch.
                        bundlesDetailsAdapter.setSource(model.source)
                        bundlesDetailsAdapter.setBundlesDetails(model.bundles)
                        binding.bundlesDetailsRv.adapter = bundlesDetailsAdapter
                        binding.bundlesDetailsRv.visibility = View.VISIBLE
                    } else binding.bundlesDetailsRv.visibility = View.GONE
                } else if (model.source == "priceplan_details") {
                    // This branch never sets visibility, so both views keep whatever visibility
                    // the layout or an earlier bind gave them.
                    binding.bundleHeaderTv.text = model.name
                    // An empty list removes the nested adapter, so a reused row shows no bundles
                    // of the previous model.
                    if (model.bundles.isNotEmpty()) {
                        binding.bundlesDetailsRv.layoutManager =
                            LinearLayoutManager(
                                binding.bundlesDetailsRv.context,
                                LinearLayoutManager.VERTICAL, false
                            )
                        binding.bundlesDetailsRv.isNestedScrollingEnabled = false
                        binding.bundlesDetailsRv.setHasFixedSize(true)
                        val bundlesDetailsAdapter = BundlesDetailsAdapter()
                        bundlesDetailsAdapter.setSource(model.source)
                        bundlesDetailsAdapter.setBundlesDetails(model.bundles)
                        binding.bundlesDetailsRv.adapter = bundlesDetailsAdapter
                    } else binding.bundlesDetailsRv.adapter = null
                }
            }
        }
    }

    /**
     * Holds one group: source chooses the bind branch, and the two flags only matter for
     * "priceplan".
     */
    data class BundleModel(
        val source: String,
        val showHeader: Boolean,
        val showGroup: Boolean,
        val name: String,
        val bundles: List<Bundles>
    ) : DisplayItem()
}
