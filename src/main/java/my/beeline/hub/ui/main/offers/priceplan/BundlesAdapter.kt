/*
 * Shows a price plan's mixed list of bundle groups and text-value rows in a RecyclerView, picking
 * each row's layout by the runtime class of its item. The source string, set through setSource,
 * decides how a bundle group is drawn: "priceplan" may hide the header and the nested list, while
 * "priceplan_details" always fills them. Each bundle group row builds its own
 * BundlesDetailsAdapter and hands it the same source, so the nested rows follow the same mode.
 * Both setters redraw the whole list, since every bind reads the current items and source.
 */
package my.beeline.hub.ui.main.offers.priceplan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.R
import my.beeline.hub.coredata.models.BundleGroup
import my.beeline.hub.databinding.AdapterBundleOldBinding
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder
import org.koin.core.component.KoinComponent

class BundlesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These are fixed view type ids that getItemViewType and onCreateViewHolder must agree on; any
     * other id ends in IllegalStateException.
     */
    private val bundleViewType = 0
    private val textViewType = 1

    /**
     * Holds only BundleGroup and TextValueViewHolder.TextValueModel objects; any other element
     * makes getItemViewType throw when that row is laid out.
     */
    var items: List<Any> = listOf()
    /**
     * Empty by default, which matches neither branch in BundlesViewHolder.bind, so bundle rows
     * bound before setSource keep whatever their views already showed.
     */
    private var source: String = ""

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSource(source: String) {
        this.source = source
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BundleGroup -> bundleViewType
            is TextValueViewHolder.TextValueModel -> textViewType
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's view type rather than on the item, so the casts below rely on
        // getItemViewType having paired this position with the matching holder.
        when (holder.itemViewType) {
            bundleViewType -> {
                (holder as BundlesViewHolder).bind(items[position] as BundleGroup)
            }
            textViewType -> {
                (holder as TextValueViewHolder).bind(items[position], position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewholder = when (viewType) {
            bundleViewType -> {
                val binding =
                    AdapterBundleOldBinding.inflate(inflater, parent, false)
                BundlesViewHolder(binding)
            }
            textViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_text_value, parent, false)
                TextValueViewHolder(view)
            }
            else -> throw IllegalStateException("Incorrect ViewType found")
        }
        return viewholder
    }

    inner class BundlesViewHolder(val binding: AdapterBundleOldBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {

        /**
         * In "priceplan" mode showGroup gates both the header and the nested list. For example,
         * showHeader true with showGroup false hides both, and showGroup true with null bundles
         * shows the header but hides the list.
         */
        @SuppressLint("SetTextI18n")
        fun bind(bundleHeader: BundleGroup) {
            when {
                source == "priceplan" -> {
                    if (bundleHeader.showHeader && bundleHeader.showGroup) {
                        binding.bundleHeaderTv.visibility = View.VISIBLE
                        binding.bundleHeaderTv.text = bundleHeader.name
                    } else {
                        binding.bundleHeaderTv.visibility = View.GONE
                    }
                    // A fresh nested adapter and layout manager are set on every bind, so a
                    // recycled row never keeps the previous group's bundles.
                    if (bundleHeader.showGroup && bundleHeader.bundles != null) {
                        binding.bundlesDetailsRv.layoutManager =
                            LinearLayoutManager(
                                binding.bundlesDetailsRv.context,
                                RecyclerView.VERTICAL,
                                false
                            )
                        // The nested list does not scroll on its own and is laid out in full
                        // inside the outer list.
                        binding.bundlesDetailsRv.isNestedScrollingEnabled = false
                        binding.bundlesDetailsRv.setHasFixedSize(true)
                        val adapterBundle = BundlesDetailsAdapter()
                        // The nested adapter gets this adapter's source so its rows use the same
                        // mode; both the source and the bundles are set before the adapter is
                        // attached to the list.
                        adapterBundle.setSource(source)
                        adapterBundle.setBundlesDetails(bundleHeader.bundles!!)
                        binding.bundlesDetailsRv.adapter = adapterBundle
                        binding.bundlesDetailsRv.visibility = View.VISIBLE
                    } else {
                        binding.bundlesDetailsRv.visibility = View.GONE
                    }
                }
                // In details mode the header text and nested list are never hidden here; with null
                // bundles the nested adapter is removed.
                source == "priceplan_details" -> {
                    binding.bundleHeaderTv.text = bundleHeader.name
                    if (bundleHeader.bundles != null) {
                        binding.bundlesDetailsRv.layoutManager =
                            LinearLayoutManager(
                                binding.bundlesDetailsRv.context,
                                RecyclerView.VERTICAL,
                                false
                            )
                        binding.bundlesDetailsRv.isNestedScrollingEnabled = false
                        binding.bundlesDetailsRv.setHasFixedSize(true)
                        val adapterBundle = BundlesDetailsAdapter()
                        adapterBundle.setSource(source)
                        adapterBundle.setBundlesDetails(bundleHeader.bundles!!)
                        binding.bundlesDetailsRv.adapter = adapterBundle
                    } else {
                        binding.bundlesDetailsRv.adapter = null
                    }
                }
            }
        }
    }
}
