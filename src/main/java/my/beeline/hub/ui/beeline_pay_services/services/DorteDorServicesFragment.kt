/*
 * Shows the service catalog of one category as a list filtered by the user's region, with a search
 * action and a region picker. The caller sets `category` before the view is created.
 * `onCreateView` hands it to the view model and starts the load. It then observes the view model's
 * LiveData: the loaded catalog is stored and filtered, and the filtered list refills the adapter.
 * One-shot events open the region picker or the tapped service. After the picker closes, the
 * region saved in preferences is read back and used to filter the list again.
 */
package my.beeline.hub.ui.beeline_pay_services.services

import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.utils.formDorteDorServices
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import my.beeline.hub.R
import my.beeline.hub.analytics.DorteDorServicesAnalytics
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.beeline_pay.category.CategoryModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentDortedorServicesBinding
import my.beeline.hub.ui.beeline_pay_services.regions.SelectRegionsActivity
import my.beeline.hub.ui.beeline_pay_services.search.ServiceSearchActivity
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.utils.getServiceRedirectIntent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DorteDorServicesFragment : BaseFragment() {

    private val viewModel by viewModel<DorteDorServicesViewModel>()
    private val preferences by inject<Preferences>()
    private val analytics by inject<DorteDorServicesAnalytics>()
    private val exceptionHandler by inject<ExceptionHandler>()
    private lateinit var binding: FragmentDortedorServicesBinding
    /**
     * Must be set before `onCreateView`. If it is null, the view model is never initialised and no
     * load is triggered, so the list stays empty.
     */
    var category: CategoryModel? = null
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val services: ArrayList<Any> = arrayListOf()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. The region is read from
        // preferences rather than from `data`, and if none is saved nothing is refiltered.
        if (resultCode == SELECT_REGION_RESULT_CODE) {
            preferences.dorteDorRegion?.let {
                viewModel.onRegionChanged(it)
                analytics.onCitySelect(it.name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the search menu from `onCreateOptionsMenu` is never shown.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_service_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dortedor_services, container, false)
        with(binding.recyclerView) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@DorteDorServicesFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = BeeBayServicesAdapter(services, viewModel.onRecyclerViewItemClickListener)
        }
        category?.let {
            viewModel.categoryModel = it
            // No `regionCode` is given for the initial chosen region. The default region carries
            // `"00"`, which `onRegionChanged` treats as keeping every item. `getRegion` falls back
            // to the default region and saves it when no region is stored.
            viewModel.chosenRegion = SelectorModel(id = getString(R.string.all_regions), name = getString(R.string.all_regions))
            viewModel.defaultRegion = SelectorModel(id = getString(R.string.all_regions), name = getString(R.string.all_regions), regionCode = "00")
            // Must run after the assignments above, because it reads `chosenRegion` and posts the
            // trigger that makes the switchMap read `categoryModel`.
            viewModel.init()
            binding.viewModel = viewModel
        }
        // Observing resourceGetServices activates the switchMap; the catalog it brings is kept
        // whole and shown filtered by the saved region, as a region change does.
        viewModel.resourceGetServices.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> resource.data?.let {
                    // The full catalog is kept. `getRegion()` then picks the saved region, or the
                    // default (saving it), and the filtered result arrives through
                    // `successServices`.
                    viewModel.allServices = ArrayList(formDorteDorServices(it))
                    viewModel.onRegionChanged(viewModel.getRegion())
                }
                Status.ERROR -> exceptionHandler.handleErrorType(requireContext())
                Status.LOADING -> {}
            }
        }
        viewModel.successServices.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                services.clear()
                services.addAll(it)
                // The whole list is swapped, so the adapter is refreshed in full.
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.showRegionsDialog.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The picker's answer comes back in `onActivityResult`, keyed by
                // `SELECT_REGION_RESULT_CODE`.
                startActivityForResult(Intent(requireContext(), SelectRegionsActivity::class.java), SELECT_REGION_REQUEST_CODE)
            }
        }
        viewModel.goToSubServices.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { item ->
                // The tapped item opens as the sub-services page does it: its nested list, web
                // view, custom or plain payment screen.
                analytics.onServiceSelect(item.displayName.orEmpty())
                // The analytics call runs even when no intent is produced; in that case nothing
                // opens.
                getServiceRedirectIntent(item, context)?.let { startActivity(it) }
            }
        }
        analytics.reportCurrentScreen()
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {
                startActivity(ServiceSearchActivity.getIntent(context))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Sent with the picker launch.
         */
        const val SELECT_REGION_REQUEST_CODE = 1101
        /**
         * The result code that `onActivityResult` expects from the picker.
         */
        const val SELECT_REGION_RESULT_CODE = 1102
    }
}
