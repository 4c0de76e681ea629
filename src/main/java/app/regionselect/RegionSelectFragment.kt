/*
 * Shows a region picker. It fills a vertical RecyclerView with a fixed list of eighteen
 * SelectorModel entries, each built from one string resource used twice and a two-digit code from
 * "00" to "17". The view model flags the stored region in that list before the adapter sees it.
 * Taps go to the view model's selection callback, which saves the choice and posts an event. A
 * kind-0 ResultObserver reacts to that event by setting a result on the host activity and
 * finishing it.
 */
package app.regionselect

import my.beeline.hub.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RecyclerScreenBinding
import my.beeline.hub.analytics.SelectRegionsAnalytics as PaymentsRegionScreen
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegionSelectFragment : Fragment() {

    /**
     * Koin's viewModel() returns a Lazy, and the first read of value creates or fetches the view
     * model bound to this fragment.
     */
    private val viewModelLazy = viewModel<RegionSelectViewModel>()
    private val serviceLazy = inject<PaymentsRegionScreen>()

    /**
     * This is set only in onCreateView, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerScreenBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.recycler_screen, parent, false)

        // Turning off nested scrolling stops the list from passing scroll deltas to a scrolling
        // parent.
        binding.recycler.isNestedScrollingEnabled = false

        binding.recycler.layoutManager = LinearLayoutManager(context)
        // A new list is built on every view creation, so selection flags never carry over from an
        // earlier view.
        val items = ArrayList<SelectorModel>()
        items.add(SelectorModel(getString(R.string.aland_iceland), getString(R.string.aland_iceland), "00"))
        items.add(SelectorModel(getString(R.string.al), getString(R.string.al), "01"))
        items.add(SelectorModel(getString(R.string.ad), getString(R.string.ad), "02"))
        items.add(SelectorModel(getString(R.string.awil), getString(R.string.awil), "03"))
        items.add(SelectorModel(getString(R.string.awca), getString(R.string.awca), "04"))
        items.add(SelectorModel(getString(R.string.awcao), getString(R.string.awcao), "05"))
        items.add(SelectorModel(getString(R.string.b_rtolomueus), getString(R.string.b_rtolomueus), "06"))
        items.add(SelectorModel(getString(R.string.iol), getString(R.string.iol), "07"))
        items.add(SelectorModel(getString(R.string.ios_wils_and_fcs), getString(R.string.ios_wils_and_fcs), "08"))
        items.add(SelectorModel(getString(R.string.sc), getString(R.string.sc), "09"))
        items.add(SelectorModel(getString(R.string.mc), getString(R.string.mc), "10"))
        items.add(SelectorModel(getString(R.string.pmsco), getString(R.string.pmsco), "11"))
        items.add(SelectorModel(getString(R.string.mar), getString(R.string.mar), "12"))
        items.add(SelectorModel(getString(R.string.us_mns_vir_islends), getString(R.string.us_mns_vir_islends), "13"))
        items.add(SelectorModel(getString(R.string.un), getString(R.string.un), "14"))
        items.add(SelectorModel(getString(R.string.sic), getString(R.string.sic), "15"))
        items.add(SelectorModel(getString(R.string.ssi), getString(R.string.ssi), "16"))
        items.add(SelectorModel(getString(R.string.unoc), getString(R.string.unoc), "17"))

        // This must run before the adapter is created so the first bind already shows the check
        // icon, since the adapter keeps this same list.
        viewModelLazy.value.markSelectedRegion(items)
        binding.recycler.adapter = SelectorAdapter(items, viewModelLazy.value.selectionCallback)
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, and kind
        // 0 picks the finish-with-result branch.
        viewModelLazy.value.resultLiveData.observe(viewLifecycleOwner, ResultObserver(0, this))

        // The screen is reported each time the view is created, not once per fragment instance.
        serviceLazy.value.reportCurrentScreen()
        return binding.root
    }
}
