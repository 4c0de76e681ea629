/*
 * RecyclerView adapter that shows one row per Bundles entry, each with a label, an amount text and
 * an optional icon. The source string picks the label rules: "priceplan" uses preview for styling
 * and visibility, while "priceplan_details" uses shortDescription and isHideValue. After that,
 * every row clears the amount text and icon. It then fills in exactly one of three things: a
 * Coil-loaded icon, the translated "unlimited" text, or the text of the bundle's value. Setting
 * bundles or source redraws all rows.
 */
package app.priceplan.detail

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.phone.trimSpaces
import coil.Coil
import coil.request.ImageRequest
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Bundles
import my.beeline.hub.databinding.AdapterBundleDetailBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BundleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Both setters refresh the whole list
    var bundles: List<Bundles> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var source: String = ""
        set(source) {
            field = source
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = bundles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BundleViewHolder).bind(position, bundles[position])
    }

    /**
     * The second argument is the view type, which is ignored because this adapter has a single row
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder =
        BundleViewHolder(
            AdapterBundleDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class BundleViewHolder(private val binding: AdapterBundleDetailBinding) : RecyclerView.ViewHolder(binding.root),
        KoinComponent {
        private val translations: Translator by inject()
        // Captured when the holder is created, before any bind changes the color. This lets a
        // recycled holder that was bold go back to its original color.
        private val defaultLabelColors = binding.bundleLabelTv.textColors
        fun bind(position: Int, bundle: Bundles) {
            // Any other source value skips label handling entirely, so the label keeps whatever a
            // previous bind left on it.
            if (source == "priceplan") {
                binding.bundleLabelTv.text = bundle.name.trimSpaces()

                if (bundle.preview != null && bundle.preview == "bold") {
                    binding.bundleLabelTv.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_type_141414
                        )
                    )
                    binding.bundleLabelTv.setTypeface(null, Typeface.BOLD)
                    binding.bundleLabelTv.visibility = View.VISIBLE
                    binding.bundlesAmountTv.visibility = View.VISIBLE
                } else if (bundle.preview != null && bundle.preview == "on_page_only") {
                    binding.bundleLabelTv.visibility = View.GONE
                    binding.bundlesAmountTv.visibility = View.GONE
                } else {
                    binding.bundleLabelTv.visibility = View.VISIBLE
                    binding.bundlesAmountTv.visibility = View.VISIBLE
                    binding.bundleLabelTv.setTypeface(null, Typeface.NORMAL)
                    binding.bundleLabelTv.setTextColor(defaultLabelColors)
                }

            } else if (source == "priceplan_details") {
                // A null shortDescription sets null text, which leaves the label empty.
                binding.bundleLabelTv.text = bundle.shortDescription?.let { it.trimSpaces() }
                binding.bundleLabelTv.setTypeface(null, Typeface.NORMAL)

                // A null isHideValue counts as show; only an explicit true hides the amount.
                val hideValue = bundle.isHideValue
                if (hideValue != null) {
                    if (hideValue)
                        binding.bundlesAmountTv.visibility = View.GONE
                    else binding.bundlesAmountTv.visibility = View.VISIBLE
                } else binding.bundlesAmountTv.visibility = View.VISIBLE
            }
            // Cleared first so a recycled holder never keeps the text or icon of its earlier row.
            binding.bundlesAmountTv.text = ""
            binding.bundlesAmountIv.visibility = View.GONE

            // A non-empty iconUrl takes priority over the other two cases, and in that case the
            // amount text stays empty. For example, a bundle with iconUrl set and isUnlimited true
            // shows only the icon.
            if (!bundle.iconUrl.isNullOrEmpty()) {
                val imageLoader = Coil.imageLoader(binding.bundlesAmountIv.context)
                val requestBuilder = ImageRequest.Builder(binding.bundlesAmountIv.context)
                requestBuilder.data(bundle.iconUrl)
                requestBuilder.target(binding.bundlesAmountIv)
                requestBuilder.crossfade(true)
                imageLoader.enqueue(requestBuilder.build())
                binding.bundlesAmountIv.visibility = View.VISIBLE
            } else if (bundle.isUnlimited != null && bundle.isUnlimited!!){
                binding.bundlesAmountTv.text = translations.translate("unlimited")
            } else
                bundle.value?.let {
                    binding.bundlesAmountTv.text = it.text
                }
        }


    }

}
