/*
 * Shows a category's service catalog in a list and lets the user narrow it by region. onCreateView
 * connects the RecyclerView to this fragment's items list and seeds the EditorModel with the
 * category and an all-regions selector. It then observes the view model's LiveData: catalogItems
 * replaces the list contents, refreshEvent empties it, selectedItem opens the payment flow, and an
 * ERROR from regionCatalog falls back to filtering with allRegions. onActivityResult reapplies the
 * region stored in preferences, and the search menu item opens ServiceSearchActivity.
 */
package servicecatalog

import tracking.AnalyticsTracker
import app.screens3.PaymentsEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle3.ErrorReporter
import my.beeline.hub.utils.Event
import app.binding2.CardScreenBinding
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.category.CategoryModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.velviViaServices.DorteDorServicesFlow
import my.beeline.hub.ui.velviViaServices.search.ServiceSearchActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CatalogFragment : Fragment() {

    /**
     * This must be assigned before the view is created. While it is null, the view model is never
     * seeded and regionChange is never posted, so no region catalog load starts.
     */
    var category: CategoryModel? = null
    private val preferences: Preferences by inject()
    private val viewModel: EditorModel by viewModel()
    private lateinit var binding: CardScreenBinding
    private val loader: AnalyticsTracker by inject()
    private val config: ErrorReporter by inject()
    /**
     * The adapter receives this same list. The observers change it in place and then call
     * notifyDataSetChanged rather than giving the adapter a new list.
     */
    private val items = ArrayList<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked, and the search button never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.card_screen, container, false)
        binding.recycler.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@CatalogFragment.context, RecyclerView.VERTICAL, false)
            adapter = ServiceListAdapter(items, viewModel.itemClickHandler)
        }
        category?.let { category ->
            viewModel.apply {
                this.category = category
                chosenRegion = SelectorModel(getString(R.string.pb_all_regions), getString(R.string.pb_all_regions))
                // allRegions gets "00" as its extra argument. filterByRegion compares regionCode
                // against that value to decide whether to keep every item.
                allRegions = SelectorModel(getString(R.string.pb_all_regions), getString(R.string.pb_all_regions), "00")
                regionName.set(chosenRegion.name)
                // regionCatalog calls the repository only after regionChange emits while
                // regionCatalog is observed. This post and the observer registered below together
                // start the first load.
                regionChange.postValue(Event(Unit))
            }
            binding.editor = viewModel
        }

        viewModel.regionCatalog.observe(viewLifecycleOwner) {
            when (it) {
                Status.SUCCESS -> {
                    // A successful load records the screen again, in addition to the call at the
                    // end of onCreateView.
                    loader.trackScreen()
                }
                // The !! holds because allRegions is set in the same block that posts
                // regionChange, and regionCatalog cannot emit without that post. Filtering with
                // allRegions keeps every item in allItems.
                Status.ERROR -> viewModel.filterByRegion(viewModel.allRegions!!)
                else -> {}
            }
        }

        viewModel.catalogItems.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { list ->
                items.apply {
                    clear()
                    addAll(list)
                }
                // The adapter was assigned at the top of onCreateView, so the !! cannot fail here.
                binding.recycler.adapter!!.notifyDataSetChanged()
            }
        }

        viewModel.refreshEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                items.clear()
                binding.recycler.adapter!!.notifyDataSetChanged()
            }
        }

        viewModel.selectedItem.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { item ->
                DorteDorServicesFlow.processShowCatalogItemPay(context, item)
            }
        }

        loader.trackScreen()
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1102 is handled, and requestCode is ignored. If no region is stored in
        // preferences, nothing happens.
        when (resultCode) {
            // a region was chosen and saved to the preferences
            1102 -> {
                preferences.dorteDorRegion?.let {
                    viewModel.filterByRegion(it)
                    // Records the SELECT_CITY event, with the chosen region's name under the
                    // "city" key.
                    loader.logEvent(PaymentsEvent.SELECT_CITY.id, mapOf(Pair("city", it.name)))
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.velvivia_search_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.searchBtn -> {
                // The activity is started without requesting a result, so it never reaches
                // onActivityResult here.
                startActivity(Intent(context, ServiceSearchActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
