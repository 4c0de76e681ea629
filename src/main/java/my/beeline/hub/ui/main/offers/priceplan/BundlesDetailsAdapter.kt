/*
 * Draws the bundles of one bundle group as rows, each with a label, an amount text and an optional
 * icon. BundlesAdapter creates one adapter per group and passes it the same source string and then
 * the list. The source picks which label text is used and how it is styled, while the amount part
 * of bind works the same way in both modes. Both setters redraw every row.
 */
package my.beeline.hub.ui.main.offers.priceplan

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.databinding.AdapterBundleDetailBinding
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.utils.parseHtml
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BundlesDetailsAdapter : RecyclerView.Adapter<BundlesDetailsAdapter.BundlesDetailsViewHolder>() {

    var bundles: List<Bundles> = listOf()
    private var source: String = ""

    override fun getItemCount() = bundles.size

    @SuppressLint("NotifyDataSetChanged")
    fun setBundlesDetails(bundles: List<Bundles>) {
        this.bundles = bundles
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSource(source: String) {
        this.source = source
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BundlesDetailsViewHolder, position: Int) {
        holder.bind(bundles[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BundlesDetailsViewHolder {
        val binding = AdapterBundleDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BundlesDetailsViewHolder(binding)
    }

    inner class BundlesDetailsViewHolder(val binding: AdapterBundleDetailBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {
        private val localizationManager: LocalizationManager by inject()
        /**
         * Captured when the holder is created, before bind changes any color, so a recycled row
         * that a bold bundle turned black can return to the layout's own colors.
         */
        private val defaultLabelColors = binding.bundleLabelTv.textColors

        @SuppressLint("SetTextI18n")
        fun bind(bundle: Bundles) {
            // Any source other than these two leaves the label as it was and only updates the
            // amount part below.
            if (source == "priceplan") {
                binding.bundleLabelTv.text = bundle.name.parseHtml()
                // preview picks the label style: "bold" shows it black and bold, "on_page_only"
                // hides both the label and the amount, and any other value, including null, shows
                // them in normal style with the default colors.
                if (bundle.preview == "bold") {
                    binding.bundleLabelTv.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.black
                        )
                    )
                    binding.bundleLabelTv.setTypeface(null, Typeface.BOLD)
                    binding.bundleLabelTv.visibility = View.VISIBLE
                    binding.bundlesAmountTv.visibility = View.VISIBLE
                } else if (bundle.preview == "on_page_only") {
                    binding.bundleLabelTv.visibility = View.GONE
                    binding.bundlesAmountTv.visibility = View.GONE
                } else {
                    binding.bundleLabelTv.visibility = View.VISIBLE
                    binding.bundlesAmountTv.visibility = View.VISIBLE
                    binding.bundleLabelTv.setTypeface(null, Typeface.NORMAL)
                    binding.bundleLabelTv.setTextColor(defaultLabelColors)
                }
            } else if (source == "priceplan_details") {
                // This mode uses shortDescription instead of name, and a null description clears
                // the label text.
                binding.bundleLabelTv.text = bundle.shortDescription?.parseHtml()
                binding.bundleLabelTv.setTypeface(null, Typeface.NORMAL)
                // Only an explicit true hides the amount; null or false shows it.
                if (bundle.isHideValue == true) {
                    binding.bundlesAmountTv.visibility = View.GONE
                } else {
                    binding.bundlesAmountTv.visibility = View.VISIBLE
                }
            }
            // Reset on each bind because holders are reused; otherwise a row could show the
            // previous bundle's amount or icon.
            binding.bundlesAmountTv.text = ""
            binding.bundlesAmountIv.visibility = View.GONE
            // The amount is picked in order. A non-empty iconUrl shows the icon, loaded by Coil
            // with a crossfade, and leaves the text empty. Otherwise isUnlimited true shows the
            // localized "unlimited" string, and failing that the value's text is shown. With none
            // of these the text stays empty.
            if (bundle.iconUrl.isNullOrEmpty().not()) {
                binding.bundlesAmountIv.load(bundle.iconUrl) {
                    crossfade(true)
                }
                binding.bundlesAmountIv.visibility = View.VISIBLE
            } else {
                if (bundle.isUnlimited == true) {
                    binding.bundlesAmountTv.text = localizationManager.getString("unlimited")
                } else if (bundle.value != null) {
                    binding.bundlesAmountTv.text = bundle.value?.text
                }
            }
        }
    }
}
