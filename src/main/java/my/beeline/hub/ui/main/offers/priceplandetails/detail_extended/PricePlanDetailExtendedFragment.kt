/*
 * Shows a price plan offer's bundles as one vertical list. newInstance stores the offer and
 * onCreateView inflates the binding. onViewCreated then flattens the offer's fmc card bundles into
 * a mixed list of TextValueModel rows and bundle group objects, which initCustomBundlesGroupsList
 * hands to a BundlesAdapter. Two passes put every mobile section before all other rows, whatever
 * the bundles' order.
 */
package my.beeline.hub.ui.main.offers.priceplandetails.detail_extended

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.databinding.FragmentPriceplanDetailExtendedBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.main.offers.priceplan.BundlesAdapter
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder.TextValueModel
import my.beeline.hub.utils.getPhoneMasked

class PricePlanDetailExtendedFragment : BaseFragment() {

    private var binding: FragmentPriceplanDetailExtendedBinding? = null

    var bundlesAdapter: BundlesAdapter? = null

    var offer: OfferData? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view isn't held; later binding reads use safe calls and then do
        // nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no offer set, nothing is built and the RecyclerView gets no adapter.
        offer?.apply {
            val tmp = mutableListOf<Any>()
            // First pass: each mobile bundle with sub-bundles becomes a section. A mobile bundle
            // with two sub-bundles whose products have one group each adds 6 items: 1 name row,
            // then 2 × (masked name + 1 group), then 1 closing row.
            fmcCard?.bundles?.forEach {
                if (it.isMobile && !it.bundles.isNullOrEmpty()) {
                    tmp.add(
                        TextValueModel(
                            it.name ?: "", "", "", false
                        )
                    )
                    it.bundles.orEmpty().forEach { bundle ->
                        tmp.add(
                            TextValueModel(
                                (bundle.name ?: "").getPhoneMasked(),
                                "",
                                "",
                                false
                            )
                        )
                        // Groups go in as they are, not as TextValueModel, which is why the list
                        // is typed Any.
                        tmp.addAll(bundle.product?.bundleGroups.orEmpty())
                    }
                    // Closing row of the section; its only non-empty field is a single space.
                    tmp.add(
                        TextValueModel(
                            "", " ", "", false
                        )
                    )
                }
            }
            fmcCard?.bundles?.forEach {
                when {
                    // Already handled by the first pass; this test must match the first loop's, or
                    // a bundle could show twice or not at all.
                    it.isMobile && !it.bundles.isNullOrEmpty() -> {
                        //pass
                    }
                    else -> {
                        // Rows from the bundle's own product groups, labelled with each grouped
                        // bundle's name; bundles without a short description add nothing.
                        it.product?.bundleGroups.orEmpty().forEach { group ->
                            group.bundles.orEmpty()
                                .forEach { bundle ->
                                    if (!bundle.shortDescription.isNullOrEmpty()) {
                                        tmp.add(
                                            TextValueModel(
                                                bundle.name ?: "",
                                                bundle.shortDescription ?: "",
                                                bundle.value?.text ?: "",
                                                false
                                            )
                                        )
                                    }
                                }

                        }

                        // Then rows from each sub-bundle's product groups, labelled with the
                        // group's name instead.
                        it.bundles.orEmpty().forEach { bundle ->
                            bundle.product?.bundleGroups.orEmpty().forEach { group ->
                                group.bundles.orEmpty().forEach { groupedBundle ->
                                    if (!groupedBundle.shortDescription.isNullOrEmpty()) {
                                        tmp.add(
                                            TextValueModel(
                                                group.name ?: "",
                                                groupedBundle.shortDescription ?: "",
                                                groupedBundle.value?.text ?: "",
                                                false
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            bindDeclaredViews(this)
            initCustomBundlesGroupsList(tmp)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        val inflated = FragmentPriceplanDetailExtendedBinding.inflate(layoutInflater, container, false)
        binding = inflated
        return inflated.root
    }

    private fun bindDeclaredViews(source: OfferData) {
        offer = source
    }

    private fun initCustomBundlesGroupsList(source: List<Any>?) {
        // Each call makes a new adapter and layout manager, replacing any earlier ones on the
        // RecyclerView.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bundlesAdapter = BundlesAdapter().apply {
            setSource("priceplan_details")
        }
        binding?.bundlesRv?.adapter = bundlesAdapter
        binding?.bundlesRv?.layoutManager = linearLayoutManager
        // The list shown is the rows built from the offer's bundles, empty when there are none.
        bundlesAdapter?.setList(source.orEmpty())
    }

    companion object {
        /**
         * The offer goes straight into the field, so onViewCreated sees it only on this instance.
         */
        fun newInstance(
            offer: OfferData
        ): PricePlanDetailExtendedFragment {
            val fragment = PricePlanDetailExtendedFragment()
            fragment.offer = offer
            return fragment
        }
    }
}
