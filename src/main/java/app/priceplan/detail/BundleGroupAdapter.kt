/*
 * Adapter for a mixed list of BundleGroup entries and TextValueViewHolder.TextValueModel rows,
 * with the row type chosen from each element's runtime type. A group row shows a header and a
 * nested vertical list, backed by a new BundleAdapter that inherits this adapter's source. The
 * source string decides which group fields control what is shown. Unlike BundleAdapter, assigning
 * items or source does not trigger a redraw by itself.
 */
package app.priceplan.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.priceplan.TextValueViewHolder
import my.beeline.hub.R
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.databinding.AdapterBundleOldBinding
import org.koin.core.component.KoinComponent

class BundleGroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Any> = emptyList()
    var source: String = ""

    /**
     * View type 1 marks text-value rows; group rows use the literal 0.
     */
    private val viewType = 1

    override fun getItemCount(): Int = items.size

    /**
     * An element of any other type throws IllegalStateException as soon as its row is laid out.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BundleGroup -> 0
            is TextValueViewHolder.TextValueModel -> viewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                (holder as GroupViewHolder).bind(position, items[position])
            }

            viewType -> {
                (holder as TextValueViewHolder).bind(position, items[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> GroupViewHolder(AdapterBundleOldBinding.inflate(inflater, parent, false))

            this.viewType -> TextValueViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_text_value, parent, false)
            )

            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    inner class GroupViewHolder(private val binding: AdapterBundleOldBinding) : RecyclerView.ViewHolder(binding.root),
        KoinComponent {
        fun bind(position: Int, item: Any?) {

            // Any source other than the two handled values leaves the holder as it was last bound.
            when (source) {
                "priceplan" -> {
                    val group = items[position] as BundleGroup

                    // The header appears only when both showHeader and showGroup are true, so
                    // hiding a group also hides its header.
                    if (group.showHeader && group.showGroup) {
                        binding.bundleHeaderTv.visibility = View.VISIBLE
                        binding.bundleHeaderTv.text = group.name
                    } else
                        binding.bundleHeaderTv.visibility = View.GONE

                    // Each bind builds a new layout manager and BundleAdapter. Source is set
                    // before bundles, so the adapter's notifications run with the right source in
                    // place.
                    if (group.showGroup && group.bundles != null) {
                        binding.bundlesDetailsRv.layoutManager =
                            LinearLayoutManager(binding.bundlesDetailsRv.context, RecyclerView.VERTICAL, false)
                        // Nested scrolling is off, so the inner list moves with the outer one
                        // instead of scrolling on its own.
                        binding.bundlesDetailsRv.isNestedScrollingEnabled = false
                        binding.bundlesDetailsRv.setHasFixedSize(true)
                        binding.bundlesDetailsRv.adapter = BundleAdapter().apply {
                            source = this@BundleGroupAdapter.source
                            bundles = group.bundles!!
                        }
                        binding.bundlesDetailsRv.visibility = View.VISIBLE
                    } else {
                        binding.bundlesDetailsRv.visibility = View.GONE
                    }

                }

                "priceplan_details" -> {
                    // In this mode the header text is always set, and showHeader and showGroup are
                    // not consulted.
                    val group = items[position] as BundleGroup

                    binding.bundleHeaderTv.text = group.name

                    if (group.bundles != null) {
                        binding.bundlesDetailsRv.layoutManager =
                            LinearLayoutManager(binding.bundlesDetailsRv.context, RecyclerView.VERTICAL, false)
                        binding.bundlesDetailsRv.isNestedScrollingEnabled = false
                        binding.bundlesDetailsRv.setHasFixedSize(true)
                        binding.bundlesDetailsRv.adapter = BundleAdapter().apply {
                            source = this@BundleGroupAdapter.source
                            bundles = group.bundles!!
                        }
                    } else {
                        // Null bundles detach the inner adapter, so the nested list shows no rows
                        // while the view itself stays as it is.
                        binding.bundlesDetailsRv.adapter = null
                    }
                }
            }

        }
    }
}
