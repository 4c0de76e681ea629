package app.priceplan.detail

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBundleBinding
import app.phone.trimSpaces
import coil.Coil
import coil.request.ImageRequest
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.coredata.models.Bundles
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Flat list of bundles inside one group; how each row looks depends on source.
 */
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

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder =
        BundleViewHolder(
            ItemBundleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class BundleViewHolder(private val binding: ItemBundleBinding) : RecyclerView.ViewHolder(binding.root),
        KoinComponent {
        private val translations: Translator by inject()
        fun bind(position: Int, bundle: Bundles) {
            if (source == "priceplan") {
                binding.bundleName.text = trimSpaces(bundle.name)

                // "bold" gives bold dark text, "on_page_only" hides the row's name and value, any
                // other preview shows plain text.
                if (bundle.preview != null && bundle.preview == "bold") {
                    binding.bundleName.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_type_141414
                        )
                    )
                    binding.bundleName.setTypeface(null, Typeface.BOLD)
                    binding.bundleName.visibility = View.VISIBLE
                    binding.bundleValue.visibility = View.VISIBLE
                } else if (bundle.preview != null && bundle.preview == "on_page_only") {
                    binding.bundleName.visibility = View.GONE
                    binding.bundleValue.visibility = View.GONE
                } else {
                    binding.bundleName.visibility = View.VISIBLE
                    binding.bundleValue.visibility = View.VISIBLE
                    binding.bundleName.setTypeface(null, Typeface.NORMAL)
                }

            } else if (source == "priceplan_details") {
                // A null short description leaves the name empty.
                binding.bundleName.text = bundle.shortDescription?.let { trimSpaces(it) }
                binding.bundleName.setTypeface(null, Typeface.NORMAL)

                // A null isHideValue counts as false, so the value stays visible.
                val hideValue = bundle.isHideValue
                if (hideValue != null) {
                    if (hideValue)
                        binding.bundleValue.visibility = View.GONE
                    else binding.bundleValue.visibility = View.VISIBLE
                } else binding.bundleValue.visibility = View.VISIBLE
            }
            // Cleared before the branches below so a recycled row never keeps the text or icon of
            // a previous bundle.
            binding.bundleValue.text = ""
            binding.bundleIcon.visibility = View.GONE

            // The icon takes priority: with an icon URL the value text stays empty even for
            // unlimited or valued bundles.
            if (!bundle.iconUrl.isNullOrEmpty()) {
                val imageLoader = Coil.imageLoader(binding.bundleIcon.context)
                val requestBuilder = ImageRequest.Builder(binding.bundleIcon.context)
                requestBuilder.data(bundle.iconUrl)
                requestBuilder.target(binding.bundleIcon)
                requestBuilder.b(true)
                imageLoader.enqueue(requestBuilder.build())
                binding.bundleIcon.visibility = View.VISIBLE
            } else if (bundle.isUnlimited != null && bundle.isUnlimited!!){
                binding.bundleValue.text = translations.translate("unlimited")
            } else
                bundle.value?.let {
                    binding.bundleValue.text = it.text
                }
        }


    }

}
