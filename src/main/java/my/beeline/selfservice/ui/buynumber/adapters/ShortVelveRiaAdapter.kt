/*
 * Renders price plans as list rows. Each row holds a description built from the plan name and its
 * bundle groups, a price split into two text views, and one icon view for each bundle that has an
 * icon URL. ListAdapter diffs submitted lists, treating equal ids as the same row and full
 * equality as unchanged content. Each holder finds its views once in bindViews and refills them in
 * every bind call. Tapping the select button passes the plan id to the listener set through
 * setOnItemClickListener; taps before a listener is set do nothing.
 */
package my.beeline.selfservice.ui.buynumber.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import databinding.ShortPricePlanBinding
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.number.Bundle
import my.beeline.selfservice.entity.number.BundleGroup
import my.beeline.selfservice.entity.number.PricePlanItem
import java.util.regex.Pattern

class ShortVelveRiaAdapter : ListAdapter<PricePlanItem, ShortVelveRiaAdapter.Holder>(object : DiffUtil.ItemCallback<PricePlanItem>() {
    override fun areItemsTheSame(oldItem: PricePlanItem, newItem: PricePlanItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: PricePlanItem, newItem: PricePlanItem): Boolean {
        return oldItem == newItem
    }
}) {
    // Stays null until setOnItemClickListener is called, and PricePlanClickListener reads it at
    // click time, so a listener set after binding still receives clicks.
    var itemClick : ((String) -> Unit)? = null
        private set

    fun setOnItemClickListener(itemClick: ((String) -> Unit)) {
        this.itemClick = itemClick
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.short_price_plan, parent, false)
        return Holder(view)
    }

    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Built once per holder; creating the holder throws NullPointerException if the inflated
         * layout lacks any of the views bindViews expects.
         */
        private val binding: ShortPricePlanBinding = bindViews(view)

        fun bind(plan: PricePlanItem) {
            // Holders are recycled, so icon views left from the previous plan must be removed or
            // they would pile up.
            binding.bundlesContainer.removeAllViews()
            var desc = plan.name

            // Example: a plan named "Plan" with a "calls" group of two bundles, values "100 min"
            // and "50 min" named "Local" and "Other", gives "Plan\n\n100 min. Local\n\n50 min.
            // Other"; a one-bundle "calls" group adds only "\n\n100 min".
            plan.bundleGroups.forEach { group ->
                group.bundles.forEach { bundle ->
                    when {
                        bundle.value?.text != null -> {
                            val valText = if (group.bundles.size > 1 && group.bundleType == "calls")
                                "\n\n" + bundle.value.text + ". " + bundle.name
                            else if (group.bundleType == "international_calls")
                                "\n\n" + bundle.value.text + ". " + bundle.name
                            else
                                "\n\n" + bundle.value.text

                            desc += valText
                        }
                        // Only reached when the bundle has no value text; unlimited "internet"
                        // bundles add nothing to the description.
                        bundle.isUnlimited && group.bundleType != "internet" ->
                            desc += "\n\n" + view.context.getString(R.string.unlimited) + " " + bundle.name
                    }

                    // Runs for every bundle, whichever description branch was taken, and titles
                    // the view with the group name, so a group with two icon bundles shows its
                    // name twice.
                    bundle.iconUrl?.let {
                        binding.bundlesContainer.addView(getBundleWithIconView(bundle, group))
                    }
                }
            }

            binding.descriptionView.text = desc
            // Keeps only ASCII letters, digits and spaces. For "1500₸" the price view shows "1500"
            // and the suffix "₸"; if the kept characters are not one contiguous run in the
            // original text, nothing is removed and the suffix is the whole price text.
            val priceNoSpecial =  Pattern.compile("[^A-Za-z0-9 ]")
                    .matcher(plan.price.text)
                    .replaceAll("")
            binding.priceView.text = priceNoSpecial
            binding.priceSuffix.text = plan.price.text.replace(priceNoSpecial, "")
            // A new listener on each bind captures the plan now shown, so a recycled row never
            // reports the previous plan's id.
            binding.selectButton.setOnClickListener(PricePlanClickListener(plan))
        }

        private fun getBundleWithIconView(bundle: Bundle, bundleGroup: BundleGroup): View {
            // Inflated without a parent, so the root's XML layout params are not applied and
            // addView gives it the container's default params.
            val bundleView = LayoutInflater.from(view.context).inflate(R.layout.bundle_item, null)
            val iconView = bundleView.findViewById<ImageView>(R.id.bundle_icon)
                    ?: throw NullPointerException("Missing required view with ID: " + bundleView.resources.getResourceName(R.id.bundle_icon))
            val titleView = bundleView.findViewById<TextView>(R.id.bundle_title)
                    ?: throw NullPointerException("Missing required view with ID: " + bundleView.resources.getResourceName(R.id.bundle_title))
            iconView.load(bundle.iconUrl)
            titleView.text = bundleGroup.name
            return bundleView
        }

        /**
         * bundles_layout and price_label are only checked for presence; they are not kept in the
         * binding.
         */
        private fun bindViews(view: View) : ShortPricePlanBinding {
            val bundlesContainer = view.findViewById<LinearLayout>(R.id.bundles_container)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bundles_container))
            view.findViewById<LinearLayout>(R.id.bundles_layout)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bundles_layout))
            val priceView = view.findViewById<TextView>(R.id.price_view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_view))
            view.findViewById<TextView>(R.id.price_label)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_label))
            val descriptionView = view.findViewById<TextView>(R.id.description_view)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description_view))
            val selectButton = view.findViewById<LinearLayout>(R.id.select_button)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.select_button))
            val priceSuffix = view.findViewById<TextView>(R.id.price_suffix)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_suffix))
            return ShortPricePlanBinding(bundlesContainer,
                    priceView,
                    descriptionView,
                    selectButton,
                    priceSuffix
                    )
        }

        inner class PricePlanClickListener(private val plan: PricePlanItem) : View.OnClickListener {
            override fun onClick(v: View?) {
                itemClick?.let { it(plan.id) }
            }
        }
    }
}
