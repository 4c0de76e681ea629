/*
 * Shows a price plan catalog as pager tabs, with one page per category that has an id: a
 * constructor page for constructor categories and a tariff list for the others. On each Success
 * from the view model's catalog flow it rebuilds the pages and selects the tab of the category
 * passed in the arguments. A page change callback, registered only between onStart and onStop,
 * switches the offer provider's visibility on for constructor pages and off for all others. The
 * params bundle from the arguments is copied into each constructor page's arguments.
 */
package my.beeline.hub.ui.main.offers.priceplan

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.base.TabFragment
import my.beeline.hub.ui.main.offers.priceplan.PricePlanCategoryDetailedListViewModel.PricePlanCatalogState
import my.beeline.hub.ui.main.offers.priceplan.constructor.PricePlanConstructorFragment
import my.beeline.hub.ui.tariff.fragment.TelcoTariffListFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PricePlanCategoryDetailedListFragment : TabFragment() {

    private val pricePlanListViewModel: PricePlanCategoryDetailedListViewModel by viewModel()
    private val exceptionHandler: ExceptionHandler by inject()
    private var selectedCategoryId: String = ""
    private var params: Bundle = Bundle()

    /**
     * Position of the preselected page; it stays 0 when no category id matches, and keeps its
     * value across catalog updates.
     */
    private var selectedTabIndex = 0
    /**
     * Set only by getInstance, outside the arguments bundle; while it is null, every visibility
     * call on it is skipped.
     */
    private var offerProvider: AccordeonProvider? = null

    companion object {
        fun getInstance(
            selectedCategoryId: String,
            offerProvider: AccordeonProvider,
            params: Bundle?
        ) = PricePlanCategoryDetailedListFragment().apply {
            arguments = Bundle().apply {
                putString("s_category_id", selectedCategoryId)
                putBundle("params", params)
            }
            this.offerProvider = offerProvider
        }
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // getItem(position) is checked by type, so only constructor pages turn the provider
            // on.
            if (getItem(position) is PricePlanConstructorFragment) {
                offerProvider?.setVisibility(true)
            } else {
                offerProvider?.setVisibility(false)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration and removal are paired in onStart and onStop, so the callback is never
        // added twice.
        mBinding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        mBinding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing category id becomes an empty string, and a missing params bundle leaves the
        // empty default in place.
        arguments?.let {
            selectedCategoryId = it.getString("s_category_id").orEmpty()
            it.getBundle("params")?.let { bundle ->
                params = bundle
            }
        }

        // launchWhenStarted pauses collection while the view is below STARTED, and the view
        // lifecycle cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { pricePlanListViewModel.pricePlanCatalogFlow.collect { updateUiState(it) } }

        mBinding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    private fun updateUiState(state: PricePlanCatalogState) {
        Timber.d("KattLog:: State: $state")
        when (state) {
            PricePlanCatalogState.Loading -> {
                mBinding.progressBar.isVisible = true
            }
            is PricePlanCatalogState.Success -> {
                // A null category list skips this block and falls through to the single empty page
                // below.
                state.catalog.productCategories?.let { productCategories ->
                    if (productCategories.isEmpty()) {
                        // With no categories, a single untitled page shows an empty tariff list
                        // that still carries the catalog's notifications.
                        val quickFilterNames = listOf("")
                        val telcoOfferFragments = listOf(
                            TelcoTariffListFragment.newInstance(
                                emptyList(),
                                state.catalog.notifications.orEmpty()
                            )
                        )
                        hideTabs()
                        showTabs(telcoOfferFragments, quickFilterNames)
                        return
                    }

                    val telcoOfferFragments = mutableListOf<Fragment>()
                    val quickFilterNames = mutableListOf<String>()

                    // The index is the position of the page about to be added, so categories
                    // skipped for want of an id are not counted.
                    productCategories.forEachIndexed { index, category ->
                        val id = category.id ?: return@forEachIndexed

                        // Example: for categories [A without id, B, C] with C selected, two pages
                        // exist when C is reached, so the tab index becomes 2 minus 1, which is 1.
                        if (selectedCategoryId == id)
                            selectedTabIndex = telcoOfferFragments.size

                        if (category.isConstructor) {
                            // The clone gives each constructor page its own bundle, so putting
                            // constructor_id never changes the shared params or another page's
                            // arguments.
                            val constructorParams = params.clone() as Bundle
                            constructorParams.putString("constructor_id", category.id)
                            telcoOfferFragments += PricePlanConstructorFragment.getInstance(
                                offerProvider,
                                constructorParams
                            )
                            quickFilterNames += category.title.orEmpty()
                            // The pages built so far are shown at once, and the complete list is
                            // passed again after the loop.
                            showTabs(telcoOfferFragments, quickFilterNames)
                        } else {
                            // A non-constructor page gets the catalog's list for this category id
                            // from getVelveRiaWithoutMyPricePlan.
                            val velveRia = state.catalog.getVelveRiaWithoutMyPricePlan(id)
                            telcoOfferFragments += TelcoTariffListFragment.newInstance(
                                velveRia,
                                state.catalog.notifications.orEmpty()
                            )
                            quickFilterNames += category.title.orEmpty()
                        }
                    }
                    showTabs(telcoOfferFragments, quickFilterNames)
                    return
                }
                val quickFilterNames = listOf("")
                val telcoOfferFragments = listOf(
                    TelcoTariffListFragment.newInstance(
                        emptyList(),
                        state.catalog.notifications.orEmpty()
                    )
                )
                hideTabs()
                showTabs(telcoOfferFragments, quickFilterNames)
            }
            is PricePlanCatalogState.Error -> {
                // A null error only hides the progress bar, and any other error goes to the
                // exception handler with this fragment's context.
                mBinding.progressBar.isGone = true
                state.error?.also { exceptionHandler.handle(requireContext(), it) }
            }
        }

    }

    /**
     * The pages are set before setCurrentItem, so the preselected index refers to the new list;
     * the progress bar is hidden last.
     */
    fun showTabs(telcoOfferFragments: List<Fragment>, quickFilterNames: List<String>) {
        setItems(telcoOfferFragments, quickFilterNames)
        mBinding.pager.setCurrentItem(selectedTabIndex)
        mBinding.progressBar.isGone = true
    }

}
