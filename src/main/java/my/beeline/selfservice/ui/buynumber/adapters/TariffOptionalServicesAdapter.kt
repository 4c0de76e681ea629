/*
 * Lists optional services as cards, each with a title, a switch and HTML details shown in a
 * WebView. A card takes its background from the six characters after the first "background: #" in
 * the details, and otherwise keeps the card's default color. Turning the switch reports the new
 * state and service id to the listener and writes it into service.selected. Bind reads that field
 * back, so a recycled card shows the right state.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import databinding.BaseItemBinding
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.number.Service
import android.webkit.WebView

class TariffOptionalServicesAdapter(private val services: List<Service>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var serviceSelectedListener: ((Boolean, String) -> Unit)? = null

    override fun getItemCount(): Int {
        return services.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(services[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.base_item, parent, false)
        val card = view as CardView
        val title = view.findViewById<TextView>(R.id.title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.title))
        val toggle = view.findViewById<SwitchCompat>(R.id.toggle)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toggle))
        val details = view.findViewById<WebView>(R.id.details)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.details))
        return Holder(BaseItemBinding(card, card, title, toggle, details))
    }

    fun setOnServiceSelectedListener(l: (Boolean, String) -> Unit) {
        serviceSelectedListener = l
    }

    inner class Holder(private val binding: BaseItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured from the freshly inflated card and restored on each bind, so a recycled card
         * does not keep the previous service's color.
         */
        private val defaultCardColor = binding.card.cardBackgroundColor

        fun bind(service: Service) {
            binding.title.text = service.title
            binding.card.setCardBackgroundColor(defaultCardColor)
            try {
                // Example: in "<div style=\"background: #FFAA00\">" the substring starts 13
                // characters after the match and yields "FFAA00". The end index must be strictly
                // less than the length, so a color ending at the very end of the text is ignored.
                // A value that is not valid hex makes Color.parseColor throw, and the catch keeps
                // the default background.
                val color = service.details.indexOf("background: #").let {
                    val startIndex = it + "background: #".length
                    if (it >= 0) {
                        val endIndex = startIndex + 6
                        if (endIndex < service.details.length)
                            service.details.substring(startIndex, endIndex)
                        else null
                    } else null

                }
                color?.let { binding.card.setCardBackgroundColor(Color.parseColor("#$it")) }

            } catch (e : Exception) {
                // unparsable color: the card keeps its default background
            }
            // The empty base URL is passed as given; the HTML is decoded as UTF-8.
            binding.details.loadDataWithBaseURL("", service.details, "text/html", "utf-8", null)

            // Attached before isChecked is set, so if the recycled switch held the other state,
            // binding fires the listener with this service's stored state.
            binding.toggle.setOnCheckedChangeListener { _, isChecked ->
                serviceSelectedListener?.invoke(isChecked, service.id)
                service.selected = isChecked
            }
            binding.toggle.isChecked = service.selected
        }
    }
}
