/*
 * Shows a rounded bottom sheet whose tabbed pages explain a payment service, with the service
 * chosen by sourceType. newInstance sets sourceType. onCreateView inflates the layout, finds the
 * pager, tabs and close button, then calls initTabs, which fills a PagerAdapter with two fragments
 * and links the TabLayout to the pager. On dismissal, the fragment in the activity's
 * fragment_container is notified if it implements InterfaceCommunicator.
 */
package my.beeline.hub.ui.common.views.viewpager_bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.ui.sheetpager.BottomSheetShowListener
import my.beeline.hub.R
import my.beeline.hub.ui.beeline_pay_services.sim2atm.howitworks.HowToTransferSim2AtmFragment
import my.beeline.hub.ui.beeline_pay_services.sim2atm.howitworks.WhereToGetSim2AtmFragment
import my.beeline.hub.ui.beeline_pay_services.transport.pay.howtopay.HowToPayTransportFragment
import my.beeline.hub.ui.beeline_pay_services.transport.pay.howtopay.WhereToPayTransportFragment
import my.beeline.hub.ui.b2b.balance_details.PagerAdapter
import my.beeline.hub.ui.common.base.BaseBottomSheetDialogFragment

class DorteDorViewPagerBottomSheetDialog : BaseBottomSheetDialogFragment() {

    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    /**
     * Selects the pages in initTabs, and only code inside this class, such as newInstance, can set
     * it.
     */
    var sourceType: String = ""
        private set

    var interfaceCommunicator: InterfaceCommunicator? = null

    fun initTabs() {
        val adapter = PagerAdapter(childFragmentManager, 1)
        // A sourceType other than the two listed leaves the adapter empty, so the sheet shows no
        // pages.
        when (sourceType) {
            "TRANSPORT_PAY" -> {
                adapter.addFragment(HowToPayTransportFragment(), getString(R.string.how_to_pay))
                adapter.addFragment(WhereToPayTransportFragment(), getString(R.string.where_to_pay))
            }
            "SIM_2_ATM" -> {
                adapter.addFragment(HowToTransferSim2AtmFragment(), getString(R.string.how_it_works))
                adapter.addFragment(
                    WhereToGetSim2AtmFragment(),
                    getString(R.string.where_to_cash_out)
                )
            }
        }
        viewPager.adapter = adapter
        // Keeps every page alive off screen, so with two pages the limit is 2.
        viewPager.offscreenPageLimit = viewPager.adapter?.count ?: 0
        viewPager.currentItem = 0
        // The second argument lets the tabs follow later changes to the adapter.
        tabLayout.setupWithViewPager(viewPager, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.setOnShowListener(BottomSheetShowListener())
        val view = inflater.inflate(R.layout.bottom_sheet_rounded_viewpager, container, false)
        viewPager = view.findViewById<ViewPager>(R.id.view_pager)!!
        tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)!!
        val btnClose = view.findViewById<Button>(R.id.btn_cancel)!!
        btnClose.setOnClickListener {
            dismiss()
        }

        // If the activity is null, the container holds no fragment, or that fragment does not
        // implement the interface, the cast throws and the exception is swallowed, leaving
        // interfaceCommunicator unchanged.
        try {
            interfaceCommunicator =
                activity?.supportFragmentManager
                    ?.findFragmentById(R.id.fragment_container) as InterfaceCommunicator
        } catch (e: Exception) {
            //ignore
        }

        // This must run after viewPager and tabLayout are assigned, because initTabs uses both
        // lateinit fields.
        initTabs()
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        interfaceCommunicator?.onViewPagerBottomSheetDismissed()
    }

    companion object {
        /**
         * Without an argument, the sheet shows the transport payment pages.
         */
        fun newInstance(sourceType: String = "TRANSPORT_PAY"): DorteDorViewPagerBottomSheetDialog {
            return DorteDorViewPagerBottomSheetDialog().apply {
                this.sourceType = sourceType
            }
        }
    }

    interface InterfaceCommunicator {

        fun onViewPagerBottomSheetDismissed()
    }
}
