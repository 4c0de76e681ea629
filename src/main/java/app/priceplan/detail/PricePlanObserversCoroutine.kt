/*
 * Collects the view model's state and updates the price plan fragment's views from it.
 * LoadingState shows the progress bar. ErrorState hides it and reports a non-null error through
 * the shared view model. LoadedState builds one page and one tab title for each category that has
 * an id. Because collectLatest is used, handling of a state is cancelled when a newer state
 * arrives.
 */
package app.priceplan.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.collectLatest
import my.beeline.hub.ui.main.offers.priceplan.constructor.PricePlanConstructorFragment
import my.beeline.hub.ui.tariff.fragment.TelcoTariffListFragment
import timber.log.Timber

internal class PricePlanObserversCoroutine(
    private val fragment: PricePlanFragment
) {
    suspend operator fun invoke() {

        val stateObserver = fragment.viewModel3.state
        stateObserver.collectLatest(StateObserverCoroutine(fragment)::invoke)
    }

    internal class StateObserverCoroutine(
        private val fragment: PricePlanFragment
    ) {
        suspend operator fun invoke(it: PricePlanListViewModel.ViewState) {
            Timber.d("KattLog:: State: $it")
            when (it) {
                is PricePlanListViewModel.ViewState.ErrorState -> {
                    val pricePlanError = it.error
                    fragment.mBinding.progressBar.visibility = View.GONE
                    // A null error only hides the progress bar, and nothing is reported.
                    pricePlanError?.let { error ->
                        fragment.sharedViewModel.reportThrowable(fragment.requireContext(), error, false)
                    }
                }
                is PricePlanListViewModel.ViewState.LoadingState -> fragment.mBinding.progressBar.visibility = View.VISIBLE
                is PricePlanListViewModel.ViewState.LoadedState -> {
                    val pricePlanCatalog = it.catalog
                    // With no categories there is a single untitled page that lists no price plans
                    // but still shows the notifications, and the tab strip is hidden.
                    if (pricePlanCatalog.productCategories.isNullOrEmpty()) {
                        val tabTitles = listOf("")
                        val pages = listOf(TelcoTariffListFragment.newInstance(emptyList(), pricePlanCatalog.notifications.orEmpty()))
                        with(fragment) {
                            mBinding.tabLayout.visibility = View.GONE
                            setupPages(pages, tabTitles)
                        }
                    } else {
                        val tabTitles = mutableListOf<String>()
                        val pages = mutableListOf<Fragment>()

                        // Categories without an id are skipped entirely and add neither a page nor
                        // a title.
                        pricePlanCatalog.productCategories?.forEachIndexed { index, category ->
                            category.id?.let {
                                if (fragment.categoryId == it) {
                                    // The index is the position of the page about to be added,
                                    // so skipped categories are not counted.
                                    fragment.currentPage = pages.size
                                }
                                if (category.isConstructor) {
                                    // The fragment's params are cloned so that adding
                                    // constructor_id changes only this page's arguments, not the
                                    // fragment's own bundle.
                                    val args = fragment.params.clone() as Bundle
                                    args.putString("constructor_id", category.id)
                                    pages.add(

                                        PricePlanConstructorFragment.getInstance(
                                            fragment.activity,
                                            args
                                        )
                                    )
                                    tabTitles.add(category.title ?: "")
                                    // setupPages is called here with the pages built so far, and
                                    // again after the loop with the full list.
                                    fragment.setupPages(pages, tabTitles)
                                } else {
                                    // The category id is passed to getVelveRiaWithoutMyPricePlan
                                    // to pick the list for this page; notifications default to an
                                    // empty list when null.
                                    pages.add(TelcoTariffListFragment.newInstance(pricePlanCatalog.getVelveRiaWithoutMyPricePlan(it), pricePlanCatalog.notifications.orEmpty()))
                                    tabTitles.add(category.title ?: "")
                                }
                            }
                        }
                        // For example, categories A with an id, B without one, and C as a
                        // constructor give two pages and two titles, A then C.
                        fragment.setupPages(pages, tabTitles)
                    }
                }
            }
        }
    }

}
