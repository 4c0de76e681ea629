/*
 * Shows a bottom-sheet dialog whose tabbed help pages depend on dialogType, and tells a host
 * fragment when the sheet is dismissed. onCreate applies the dialog style. onCreateView installs
 * the expand-on-show listener, looks up the communicator, and fills a ViewPager with two pages for
 * TRANSPORT_PAY or SIM_2_ATM. dialogType must therefore be set before the view is created.
 */
package app.ui.sheetpager

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import app.lifecycle3.BaseDialogFragment
import com.google.android.material.tabs.TabLayout
import my.beeline.hub.R
import app.tabs2.FragmentTabAdapter
import ui.region.RegionInfoFragment
import ui.region.TransportRegionsFragment
import my.beeline.hub.ui.beeline_pay_services.sim2atm.howitworks.HowToTransferSim2AtmFragment
import my.beeline.hub.ui.beeline_pay_services.sim2atm.howitworks.WhereToGetSim2AtmFragment

class PayViewPagerBottomSheet : BaseDialogFragment() {
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout

    /**
     * Any value other than TRANSPORT_PAY or SIM_2_ATM leaves the pager with no pages and no tabs.
     */
    var dialogType = ""
    var communicator: InterfaceCommunicator? = null

    interface InterfaceCommunicator {
        fun onSheetDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Bottom_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = dialog

        dialog?.setOnShowListener(BottomSheetShowListener())

        val v = inflater.inflate(R.layout.sheet_pager_payment, container, false)
        viewPager = v.findViewById<ViewPager>(R.id.viewPager)!!
        tabLayout = v.findViewById<TabLayout>(R.id.tabLayout)!!
        lateinit var btnClose: Button
        btnClose = v.findViewById<Button>(R.id.closeDialog)!!
        btnClose.setOnClickListener { dismiss() }
        try {
            // Only a fragment in payContainer that implements InterfaceCommunicator is kept; a
            // missing fragment or one of another type makes the cast throw, which is swallowed and
            // leaves communicator null.
            communicator = activity?.supportFragmentManager?.findFragmentById(R.id.payContainer) as InterfaceCommunicator
        } catch (ignored: Exception) {
        }

        // Child fragments go through childFragmentManager, so the pages belong to this sheet
        // rather than to the activity.
        viewPager.adapter = FragmentTabAdapter(childFragmentManager).apply {
            when (dialogType) {
                "TRANSPORT_PAY" -> {
                    addFragment(RegionInfoFragment(), getString(R.string.transport_regions_fares))
                    addFragment(TransportRegionsFragment(), getString(R.string.transport_geolocation))
                }
                "SIM_2_ATM" -> {
                    addFragment(HowToTransferSim2AtmFragment(), getString(R.string.sim_to_atm_content_1))
                    addFragment(WhereToGetSim2AtmFragment(), getString(R.string.sim_atm_content_item_2))
                }
            }
        }
        // Keeps every page alive, for example 2 for either known type; with no pages the value
        // passed is 0, which ViewPager raises to its minimum of 1.
        viewPager.offscreenPageLimit = viewPager.adapter?.count ?: 0
        viewPager.currentItem = 0
        // With autoRefresh set to false, the tabs are built once from the adapter as filled above
        // and do not follow later adapter changes.
        tabLayout.setupWithViewPager(viewPager, false)

        return v
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        communicator?.onSheetDismissed()
    }
}
