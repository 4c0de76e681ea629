/*
 * Shows one price plan's details in a list. onViewCreated binds the inflated layout, attaches a
 * DisplayAdapter to the RecyclerView and starts observing the view model's price plan data. On
 * each update the refresh spinner follows the LOADING status; on SUCCESS the plan is looked up by
 * the id stored in arguments under PRICE_PLAN_LIST_ID, and its name, price and converted bundle
 * rows are shown. convertBundleGroups turns bundle groups into display models, one row per group
 * or one row per bundle. Pull to refresh calls getPricePlanByCategoryId(true).
 */
package my.beeline.selfservice.ui.buynumber.priceplan.ready

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.priceplan.BundleHeaderViewHolder
import app.priceplan.BundleIconViewHolder
import app.priceplan.BundleTextViewHolder
import app.priceplan.BundleUnlimViewHolder
import app.priceplan.BundleWithoutValueViewHolder
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.phone.observeLifecycle
import app.phone.trimSpaces
import logging.AppLogger
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentPricePlanDetailsBinding
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.entity.number.BundleGroup
import my.beeline.selfservice.entity.number.PricePlanItem
import my.beeline.selfservice.ui.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import di.bundleParameters
import qC.PricePlanFeatureSocialsViewHolder
import app.formatting.TextFormatter
import androidx.navigation.ui.setupWithNavController

open class PricePlanDetailsBaseFragment : BaseFragment() {

    /**
     * Created in onViewCreated; showPricePlanData uses a safe call, so updates that arrive while
     * it is null are skipped.
     */
    var adapter: DisplayAdapter? = null

    /**
     * Koin builds the view model with this fragment's arguments as its parameters.
     */
    val viewModel: VelveRiaV2ViewModel by viewModel {
        bundleParameters(arguments)
    }

    /**
     * Assigned in onViewCreated; onResume and the data observer both read it, so they depend on
     * that assignment having run first.
     */
    var binding: FragmentPricePlanDetailsBinding by observeLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View = inflater.inflate(R.layout.fragment_price_plan_details, container, false)

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so binding is already set; the toolbar is wired to
        // the nav controller again on every resume.
        val navigationBar = binding.toolbarLayout.simpleToolbar
        navigationBar.setupWithNavController(findNavController())
        showToolbarBackIcon(navigationBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before the adapter and observer setup, since both read binding.
        binding = FragmentPricePlanDetailsBinding.bind(view)

        // The list starts empty and is filled only when the data reaches SUCCESS.
        adapter = DisplayAdapter(binding.rvPriceplanItems, BundleHolderFactory, ArrayList())
        binding.rvPriceplanItems.adapter = adapter
        observeViewModel()

        with(binding) {
            pricePlanDetailsRefreshLayout.setOnRefreshListener {
                viewModel.getPricePlanByCategoryId(true)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.pricePlanData().observe(viewLifecycleOwner, Observer {
            // The spinner shows only while LOADING; any other status, or a null value, hides it.
            binding.pricePlanDetailsRefreshLayout.isRefreshing = it?.status == Status.LOADING
            if (it?.status == Status.SUCCESS) {
                // With no arguments there is no plan id, so nothing is shown even on SUCCESS.
                arguments?.run {
                    binding.toolbarLayout.simpleToolbar.title =
                        viewModel.pricePlanData().value?.data?.getProductById(getString(PRICE_PLAN_LIST_ID))?.name
                    // If no plan matches the id, showPricePlanData does nothing and the previous
                    // price and rows stay.
                    showPricePlanData(it.data?.getProductById(getString(PRICE_PLAN_LIST_ID)))
                }
            }
        })
    }

    private fun showPricePlanData(item: PricePlanItem?) {
        if (item != null) {
            binding.tvPrice.text = item.price.text
            // Replaces the whole list rather than appending.
            adapter?.updateItems(convertBundleGroups(item.bundleGroups).toMutableList())
        }
    }

    // Groups whose first bundle has icons take precedence over groups with an icon URL;
    // all other groups are listed bundle by bundle under a header.
    fun convertBundleGroups(bundleGroups: List<BundleGroup>?): List<DisplayItem> =
        mutableListOf<DisplayItem>().apply {
            AppLogger.debug("Kat4XListD: $bundleGroups")
            // A null group list yields an empty list of rows.
            bundleGroups?.forEach { group ->
                if (group.bundles.getOrNull(0)?.icons != null) {
                    add(
                        PricePlanFeatureSocialsViewHolder.PricePlanListItemFeatureSocialsModel(
                            group.name ?: "",
                            group.bundles.getOrNull(0)?.icons.orEmpty()
                        )
                    )
                } else {
                    // Likewise a single icon row, taking the icon URL and name from the first
                    // bundle only.
                    if (group.bundles.getOrNull(0)?.iconUrl != null) {
                        add(
                            BundleIconViewHolder.BundleIconModel(
                                group.bundles.getOrNull(0)?.iconUrl ?: "",
                                group.name ?: "",
                                group.bundles.getOrNull(0)?.name ?: ""
                            )
                        )
                    } else {
                        // Groups without icons get a header followed by one row per bundle.
                        add(
                            BundleHeaderViewHolder.BundleHeaderModel(
                                group.name
                            )
                        )
                        group.bundles.forEach { bundle ->
                            if (bundle.isUnlimited && bundle.isUnlimited) {
                                add(
                                    BundleUnlimViewHolder.BundleUnlimModel(
                                        bundle.shortDescription?.trimSpaces() ?: ""
                                    )
                                )
                            } else if (!bundle.isHideValue && bundle.value?.text != null) {
                                // Reached only when the value is not hidden and its text is
                                // non-null; the text becomes the main line with the trimmed short
                                // description beside it.
                                bundle.value?.text?.let { text ->
                                    add(
                                        BundleTextViewHolder.BundleTextModel(
                                            text,
                                            bundle.shortDescription?.trimSpaces() ?: ""
                                        )
                                    )
                                }
                            } else {
                                // Fallback for bundles whose value is hidden or has no text: only
                                // the description is shown.
                                add(
                                    BundleWithoutValueViewHolder.BundleWithoutValueModel(
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            // On API 24 and above the description goes through
                                            // TextFormatter.format; below that it is only trimmed.
                                            TextFormatter.format(
                                                0,
                                                bundle.shortDescription ?: ""
                                            )
                                        } else {
                                            bundle.shortDescription.trimSpaces()
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Argument key whose string value is the id passed to getProductById.
         */
        const val PRICE_PLAN_LIST_ID = "pricePlanListId"
    }
}
