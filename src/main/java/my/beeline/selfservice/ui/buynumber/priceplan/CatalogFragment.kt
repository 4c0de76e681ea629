/*
 * Shows a tabbed catalog of price plans that CatalogViewModel loads, with one pager page and one
 * tab for each product category. The fragment passes its "MNP" boolean argument to the view model
 * through Koin parameters and to the pager adapter. It observes the view model's LiveData from
 * onViewCreated and acts on each result's status. Loading shows the loader, success builds the
 * pager and its tab titles, and an error or missing data opens a dialog. Retry in that dialog
 * reloads the catalog, and dismissing it navigates back.
 */
package my.beeline.selfservice.ui.buynumber.priceplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentVelveRiaCatalogBinding
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.buynumber.adapters.VelveRiaConstructorViewPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CatalogFragment : BaseFragment() {
    /**
     * The view model is created lazily on first access, so createViewModelArguments runs at that
     * point and needs the fragment arguments already set, since requireArguments throws otherwise.
     */
    private val viewModel: CatalogViewModel by viewModel { parametersOf(createViewModelArguments()) }
    private val binding: FragmentVelveRiaCatalogBinding by viewBinding(FragmentVelveRiaCatalogBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_price_plans_catalog, container, false)
    }

    override fun onResume() {
        super.onResume()
        binding.simpleToolbar.apply {
            // This runs in onResume, so the toolbar's navigation and translated title are applied
            // again each time the screen returns to the foreground.
            setupWithNavController(this@CatalogFragment.findNavController())
            showToolbarBackIcon(this)
            title = localizationManager.translate("price_plans_rulers")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    fun showLoader(show: Boolean) {
        binding.loader.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun observeViewModel() {
        // The observer is bound to the view's lifecycle, so a recreated view observes again,
        // receives the latest stored result and rebuilds the pager from it.
        viewModel.tariffDataResult().observe(viewLifecycleOwner) { result ->
            handleTariffResult(result)
        }
    }

    private fun handleTariffResult(result: Result<TariffConstructorData>?) {
        // A null result, or any status not listed, reaches the empty else branch and leaves the
        // screen as it is.
        when (result?.status) {
            Status.LOADING -> binding.loader.visibility = View.VISIBLE
            Status.SUCCESS -> {
                // A success that carries no data is handled as a server error.
                result.data?.let { data ->
                    binding.loader.visibility = View.GONE
                    binding.viewPager.apply {
                        adapter = VelveRiaConstructorViewPagerAdapter(
                            data,
                            this@CatalogFragment,
                            requireArguments().getBoolean("MNP")
                        )
                        offscreenPageLimit = 2
                    }
                    // The mediator creates one tab for each adapter page and asks setTabTitle for
                    // each position, so it is attached after the adapter is set.
                    TabLayoutMediator(
                        binding.tabs,
                        binding.viewPager
                    ) { tab: TabLayout.Tab, position: Int ->
                        setTabTitle(result, tab, position)
                    }.attach()
                } ?: showErrorMessage(localizationManager.translate("error_server"))
            }

            Status.ERROR -> showErrorMessage(getExceptionMessage(result.error))
            else -> {}
        }
    }

    // Each tab is titled after the product category shown on its page
    private fun setTabTitle(result: Result<TariffConstructorData>, tab: TabLayout.Tab, i: Int) {
        // A null data object or a null category list leaves the tab without a title.
        tab.text = result.data?.productCategories?.get(i)?.title
    }

    private fun showErrorMessage(message: String?) {
        showErrorWithRetry(
            message,
            { retryCatalog() },
            { onErrorDismiss() },
            false
        )
    }

    private fun retryCatalog() {
        // The new result arrives through the LiveData observed above, which runs
        // handleTariffResult again.
        viewModel.getCatalog()
    }

    internal fun onErrorDismiss() {
        goBack()
    }

    private fun createViewModelArguments(): Bundle = Bundle().apply {
        // Only the MNP flag is forwarded, and an absent key is read as false.
        putBoolean("MNP", requireArguments().getBoolean("MNP"))
    }
}
