/*
 * Shows an offer's fmcCard bundles as a flat list of rows in a RecyclerView. The offer must be set
 * before onViewCreated runs. onCreateView inflates the layout and keeps a ListHolder,
 * onViewCreated builds the rows, and onDestroyView drops the holder. A mobile bundle with nested
 * bundles becomes a header, one phone row per nested bundle followed by its bundle groups, and a
 * blank spacer. Every other bundle becomes description rows.
 */
package app.priceplan2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ListHolder
import app.misc.UiHelpers
import app.phone.PaymentFormatter
import app.priceplan.TextValueViewHolder
import app.priceplan.detail.BundleGroupAdapter
import my.beeline.hub.R
import my.beeline.hub.coredata.models.OfferData

class PricePlanDetailsFragment2 : Fragment() {

    var binding: ListHolder? = null
    var adapter: BundleGroupAdapter? = null
    /**
     * If this is still null when the view is created, no rows are built and no adapter is
     * attached.
     */
    var offer: OfferData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedView = layoutInflater.inflate(R.layout.fragment_details, container, false)
        // The list view may sit at any depth in the inflated tree. If it is missing, this throws
        // at once and the message names the resource.
        val recyclerView = UiHelpers.findViewByIdDeep(inflatedView, R.id.listView) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(
                    R.id.listView
                )
            )
        // The layout's root must be a ConstraintLayout, or this cast throws.
        binding = ListHolder(inflatedView as ConstraintLayout, recyclerView)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held; the next onCreateView builds a new
        // holder.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = offer
        if (bundle != null) {
            val items = mutableListOf<Any>()

            val fmcCard = bundle.fmcCard
            val bundles1 = fmcCard?.bundles ?: emptyList()
            // A mobile bundle with one or more nested bundles passes. A non-mobile bundle, or one
            // whose nested list is null or empty, is left for the second pass below.
            val filteredBundles = bundles1.filter { bundle -> bundle.isMobile && !bundle.bundles.isNullOrEmpty() }
            filteredBundles.forEach {
                items.add(
                    TextValueViewHolder.TextValueModel(
                        it.name ?: "", "", "", false
                    )
                )
                it.bundles.orEmpty().forEach {
                    items.add(
                        TextValueViewHolder.TextValueModel(
                            PaymentFormatter.formatRussianPhone(
                                it.name ?: ""
                            ), "", "", false
                        )
                    )
                    // Bundle group objects go into the same list as the text rows, which is why
                    // items is typed Any.
                    items.addAll(it.product?.bundleGroups.orEmpty())
                }
                // Spacer row that closes each mobile bundle's section.
                items.add(TextValueViewHolder.TextValueModel("", " ", "", false))
            }

            val fmcCard1 = bundle.fmcCard
            val bundles2 = fmcCard1?.bundles ?: emptyList()

            // The skip test is the same as the filter above, so each bundle is shown by exactly
            // one of the two passes.
            bundles2.forEach { fmcBundle ->
                if (fmcBundle.isMobile && fmcBundle.bundles?.isNotEmpty() == true) {
                    return@forEach
                }
                // Direct items are labelled with their own name. Items without a short description
                // produce no row.
                fmcBundle.product?.bundleGroups.orEmpty().forEach { group ->
                    group.bundles.orEmpty().forEach { item ->
                        if (!item.shortDescription.isNullOrEmpty()) {
                            items.add(
                                TextValueViewHolder.TextValueModel(
                                    item.name ?: "", item.shortDescription ?: "", item.value?.text ?: "", false
                                )
                            )
                        }
                    }
                }
                // Nested bundles are labelled with their group name
                fmcBundle.bundles.orEmpty().forEach { nested ->
                    nested.product?.bundleGroups.orEmpty().forEach { group ->
                        group.bundles.orEmpty().forEach { item ->
                            if (!item.shortDescription.isNullOrEmpty()) {
                                items.add(
                                    TextValueViewHolder.TextValueModel(
                                        group.name ?: "", item.shortDescription ?: "", item.value?.text ?: "", false
                                    )
                                )
                            }
                        }
                    }
                }
            }
            offer = bundle
            // The adapter's items are the rows built above.
            adapter = BundleGroupAdapter().apply {
                source = "priceplan_details"
                notifyDataSetChanged()
            }
            val context = context
            val linearLayoutManager = LinearLayoutManager(context)
            binding?.recyclerView?.adapter = adapter
            binding?.recyclerView?.layoutManager = linearLayoutManager
            // Rows are set after the adapter is attached to the RecyclerView, and the notify call
            // redraws the list with them.
            adapter?.let {
                it.items = items
                it.notifyDataSetChanged()
            }
        }
    }
}
