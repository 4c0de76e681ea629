/*
 * Shows a fixed vertical list of regions built from string resources, and closes the hosting
 * activity when the view model signals a choice. Before the list reaches SelectorAdapter, it is
 * handed to the view model to update its selected status. The adapter's item clicks go to the view
 * model's listener. The view model is also bound to the layout, and analytics reports the screen
 * each time the view is created.
 */
package my.beeline.hub.ui.beeline_pay_services.regions

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import my.beeline.hub.R
import my.beeline.hub.analytics.SelectRegionsAnalytics
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.databinding.FragmentSelectRegionsBinding
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectRegionsFragment : BaseFragment() {

    /**
     * Koin provides the view model scoped to this fragment. The analytics object is injected
     * lazily on first use.
     */
    private val viewModel by viewModel<SelectRegionsViewModel>()
    private val analytics by inject<SelectRegionsAnalytics>()

    /**
     * Set in onCreateView. Reading it before then throws.
     */
    private lateinit var binding: FragmentSelectRegionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_select_regions, container, false)
        binding.recyclerView.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@SelectRegionsFragment.context, LinearLayoutManager.VERTICAL, false)
            // populateRegionList runs here during view creation, so the view model updates
            // selection before the adapter first binds.
            adapter =
                SelectorAdapter(populateRegionList(), viewModel.onRecyclerViewItemClickListener)
        }
        binding.viewModel = viewModel
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed and adds
        // it again when the view is recreated.
        viewModel.closeRegionsActivity.observe(viewLifecycleOwner) {
            // The activity result is set before finish so that the caller receives it.
            activity?.setResult(Activity.RESULT_OK) ?: requireActivity()
                .setResult(Activity.RESULT_CANCELED)
            activity?.finish() ?: requireActivity().finish()
        }
        analytics.reportCurrentScreen()
        return binding.root
    }

    /**
     * Builds 18 entries in display order. Each entry uses one string for both text fields plus a
     * two-digit code, running from "00" to "17" in list order. getString needs an attached
     * context, so call this only while the fragment is attached.
     */
    fun populateRegionList(): ArrayList<SelectorModel> {
        val phones: ArrayList<SelectorModel> = ArrayList()
        phones.add(SelectorModel(getString(R.string.all_regions), getString(R.string.all_regions), "00"))
        phones.add(SelectorModel(getString(R.string.city_nursultan), getString(R.string.city_nursultan), "01"))
        phones.add(SelectorModel(getString(R.string.city_almaty), getString(R.string.city_almaty), "02"))
        phones.add(SelectorModel(getString(R.string.region_akmola), getString(R.string.region_akmola), "03"))
        phones.add(SelectorModel(getString(R.string.region_aktobe), getString(R.string.region_aktobe), "04"))
        phones.add(SelectorModel(getString(R.string.region_almaty), getString(R.string.region_almaty), "05"))
        phones.add(SelectorModel(getString(R.string.region_atyrau), getString(R.string.region_atyrau), "06"))
        phones.add(SelectorModel(getString(R.string.region_west), getString(R.string.region_west), "07"))
        phones.add(SelectorModel(getString(R.string.region_zhambyl), getString(R.string.region_zhambyl), "08"))
        phones.add(SelectorModel(getString(R.string.region_karaganda), getString(R.string.region_karaganda), "09"))
        phones.add(SelectorModel(getString(R.string.region_kostanay), getString(R.string.region_kostanay), "10"))
        phones.add(SelectorModel(getString(R.string.region_kyzylorda), getString(R.string.region_kyzylorda), "11"))
        phones.add(SelectorModel(getString(R.string.region_mangystau), getString(R.string.region_mangystau), "12"))
        phones.add(SelectorModel(getString(R.string.region_south), getString(R.string.region_south), "13"))
        phones.add(SelectorModel(getString(R.string.region_pavlodar), getString(R.string.region_pavlodar), "14"))
        phones.add(SelectorModel(getString(R.string.region_north), getString(R.string.region_north), "15"))
        phones.add(SelectorModel(getString(R.string.region_east), getString(R.string.region_east), "16"))
        phones.add(SelectorModel(getString(R.string.region_shymkent), getString(R.string.region_shymkent), "17"))
        // This same list object is handed to the view model and then returned, so any changes the
        // view model makes to it reach the adapter.
        viewModel.updateRegionsBySelectedStatus(phones)
        return phones
    }
}
