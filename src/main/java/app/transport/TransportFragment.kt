/*
 * Hosts the transport screen: a two-page pager (ticket purchase at index 0, My tickets at index 1)
 * plus region selection driven by TransportViewModel. onCreateView sets things up in order. It
 * posts refreshTrigger, builds the pager and click handlers, seeds regionList from stored
 * preferences, then observes the view model's region load, success and error events, region list
 * and selected region. Taps on region views go through moveSelectRegionScreen, which opens either
 * a confirmation dialog or a RemoteConfigRegionsBottomSheet. Dialog answers land in
 * onConfirmResult, which calls viewModel.selectRegion and may open showRegionMenu.
 */
package app.transport

import app.remoteconfig.RemoteConfigHolder
import my.beeline.hub.ui.velviViaServices.transport.main.TransportActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.switchMap
import app.jalvolor.TransportPaymentFragment
import app.phone.DialogAction
import ui.dialog.ConfirmDialog
import my.beeline.selfservice.analytics.SelfServicesAnalytics
import databinding.FragmentTransportBinding
import java.util.ArrayList
import logging.AppLogger
import menu.ChooseMenuDialog
import menuitems.ChooseMenuItem
import menuitems.EmptyMenuItem
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.ConfirmDialogResponse
import my.beeline.hub.data.models.velviVia.SelectorModel
import my.beeline.hub.data.models.velviVia.transport.RemoteConfigRegionItem
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.beeline_pay_services.transport.tickets.TransportTicketsFragment
import my.beeline.hub.analytics.TransportAnalytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.ui.b2b.balance_details.PagerAdapter
import regionsheet.RemoteConfigRegionsBottomSheet
import localization.Translator
import my.beeline.hub.data.models.velviVia.ConfirmDialogRequest

class TransportFragment : Fragment(), ConfirmDialog.ConfirmDialogInterface {
    val preferences: Preferences by inject()
    lateinit var binding: FragmentTransportBinding
    val viewModel: TransportViewModel by viewModel()
    /**
     * Kept as the Lazy returned by inject rather than a delegated property, so callers such as
     * PageChangeListener read it through router.value.
     */
    val router = inject<TransportAnalytics>()
    private val analytics: SelfServicesAnalytics by inject()
    private val appConfig: Translator by inject()

    /**
     * Null until onCreateView builds it; PageChangeListener reaches page 0 through it with a safe
     * call.
     */
    var pagerAdapter: PagerAdapter? = null

    /**
     * Region choices read by onConfirmResult and showRegionMenu; onConfirmResult always picks the
     * last entry.
     */
    val regions = ArrayList<SelectorModel>()
    /**
     * Mirror of viewModel.regionList, cleared and refilled by the regionList observer on every
     * emission.
     */
    val remoteRegions = ArrayList<RemoteConfigRegionItem>()
    /**
     * Stays -1 until a confirm-dialog answer sets it to the last index of regions.
     */
    internal var selectedIndex = -1

    /**
     * Created anew on each moveSelectRegionScreen call that takes the bottom-sheet branch; the
     * successEvent and errorEvent observers call into it, so it must be assigned before those
     * events arrive.
     */
    lateinit var bottomSheet: RemoteConfigRegionsBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transport, container, false)
        viewModel.refreshTrigger.postValue(Unit)

        // Falls back to "transport_buttons_test1" when the holder, the remote config or the key's
        // value is null or empty. The result is true for every value except exactly
        // "transport_buttons_test2": "transport_buttons_test3" gives true,
        // "transport_buttons_test2" gives false.
        val isNewRegionSelectProcess = (RemoteConfigHolder.instance?.remoteConfig?.getString("transport_buttons")
            ?.ifEmpty { "transport_buttons_test1" } ?: "transport_buttons_test1").let {
                it == "transport_buttons_test1" || it != "transport_buttons_test2"
            }

        // selectRegion later sets showSelectorHint to the negation of this flag, so true here
        // keeps region taps going to the bottom sheet instead of the hint dialog after a
        // selection.
        viewModel.transportButtonsEnabled.set(isNewRegionSelectProcess)

        binding.also {
            it.setViewModel(viewModel)
            it.availabilityError.text = appConfig.translate("transport_availability_error")
            // Page order matters: index 0 is the payment page and index 1 the tickets page, which
            // PageChangeListener relies on when it casts item 0 and reports on position 1.
            pagerAdapter = PagerAdapter(childFragmentManager, 1).also { pagerAdapter ->
                pagerAdapter.addFragment(fragment = TransportPaymentFragment(), title = getString(R.string.transport_buy_ticket))
                pagerAdapter.addFragment(fragment = TransportTicketsFragment(), title = getString(R.string.transport_my_tickets))
            }
            it.viewPager.adapter = pagerAdapter
            // With only two pages, a limit of 2 keeps both page fragments created while either one
            // is shown.
            it.viewPager.offscreenPageLimit = 2
            it.viewPager.currentItem = 0
            // With autoRefresh false, tabs are built from the adapter's titles now and are not
            // rebuilt when the adapter reports data changes.
            it.tabLayout.setupWithViewPager(it.viewPager, false)

            it.viewPager.addOnPageChangeListener(PageChangeListener(this))

            // All four region views open the same selection flow.
            it.selectRegionButton.setOnClickListener {
                moveSelectRegionScreen()
            }
            it.regionName.setOnClickListener {
                moveSelectRegionScreen()
            }

            it.changeRegion.setOnClickListener {
                moveSelectRegionScreen()
            }

            it.regionArrow.setOnClickListener {
                moveSelectRegionScreen()
            }
        }

        // Stored regions seed regionList before the network load. Setting the value here, before
        // the regionList observer below is attached, still reaches that observer, because LiveData
        // hands a newly active observer its current value.
        val transportRegions = viewModel.preferences.transportRegions
        AppLogger.debug("REMOTE_CONFIG - getRemoteConfigRegions $transportRegions")
        if (transportRegions != null) {
            // only regions marked visible in the remote config are offered
            viewModel.regionList.value = transportRegions.regions.filter { it.visible }
        }
        // Every value posted to refreshTrigger starts a fresh getRegions() call; the post in
        // onCreateView triggers the first load once this observer is attached.
        viewModel.refreshTrigger.switchMap { viewModel.regionsRepository.getRegions() }
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.LOADING -> viewModel.isUpdating.set(true)
                    Status.ERROR -> viewModel.isUpdating.set(false)
                    Status.SUCCESS -> {
                        viewModel.isUpdating.set(false)
                        // Copied into a new list, which selectRegion scans by geoTag before
                        // persisting a region; a selection made before SUCCESS therefore persists
                        // nothing.
                        viewModel.remoteRegions = ArrayList(resource.data?.regions.orEmpty())
                    }
                    else -> {
                    }
                }
            }
        viewModel.successEvent.observe(viewLifecycleOwner) {
            bottomSheet.hideLoading()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            bottomSheet.loadingError(it)
        }
        viewModel.regionList.observe(viewLifecycleOwner) { regionItems ->
            remoteRegions.clear()
            remoteRegions.addAll(regionItems)
        }
        // The emitted region is not read; every value emitted shows a new ConfirmDialog.
        viewModel.selectedRegionLive.observe(viewLifecycleOwner) { regionName ->

            val dialog = ConfirmDialog().apply { request = ConfirmDialogRequest(description = getString(R.string.transport_confirm_dialog_text), actionPositiveText = getString(R.string.transport_confirm_dialog_primary_button_text)) }
            dialog.show(parentFragmentManager, "ConfirmDialog")
        }

        return binding.root
    }

    /**
     * NEGATIVE and POSITIVE both select the last entry of regions, and NEGATIVE also opens the
     * region menu so another can be picked. CLOSE_ACTIVITY finishes the host activity, and other
     * codes are ignored.
     */
    override fun onConfirmResult(dialogResponse: ConfirmDialogResponse) {
        val selectorModel = regions
        when (dialogResponse.actionResponseCode) {
            DialogAction.NEGATIVE -> {
                selectedIndex = selectorModel.size - 1
                viewModel.selectRegion(selectorModel[selectedIndex])
                showRegionMenu()
            }
            DialogAction.POSITIVE -> {
                selectedIndex = selectorModel.size - 1
                viewModel.selectRegion(selectorModel[selectedIndex])
            }
            DialogAction.CLOSE_ACTIVITY -> {
                activity?.finish()
            }
            else -> {
            }
        }
    }

    /**
     * Builds one menu entry per regions item, in list order; picking one calls
     * viewModel.selectRegion with it and dismisses the menu. The trailing EmptyItem only
     * dismisses, so closing without a choice leaves the selection unchanged.
     */
    fun showRegionMenu() {
        val menuDialog = ChooseMenuDialog.newInstance { menuType = ChooseMenuDialog.MenuType.REGION }
        val list = mutableListOf<Any>().apply {
            regions.forEach { model ->
                add(ChooseMenuItem.Item(title = model.name, data = model,
                    selected = {
                        viewModel.selectRegion(model)
                        menuDialog.dismiss()
                    })
                )
            }
            add(EmptyMenuItem.EmptyItem { menuDialog.dismiss() })
        }
        menuDialog.menu(list)
        menuDialog.show(parentFragmentManager, "RegionMenu")
    }

    private fun moveSelectRegionScreen() {
        // When the hint is shown, a confirmation dialog replaces the bottom sheet; its answer
        // comes back through onConfirmResult.
        if (viewModel.showSelectorHint.get()) {
            // The current region name fills the string's placeholder, and a period is appended.
            val text = getString(R.string.transport_select_region_text, viewModel.selectedRegionName.get()) + "."
            val dialog = ConfirmDialog().apply { request = ConfirmDialogRequest(getString(R.string.transport_select_region_title), text, actionPositiveText = getString(R.string.transport_select_button_text)) }
            dialog.show(parentFragmentManager, "ConfirmDialog")
        } else {
                // A new sheet on each call replaces the reference that the success and error
                // observers use.
                bottomSheet = RemoteConfigRegionsBottomSheet()
                bottomSheet.onAction = {
                    bottomSheet.dismiss()
                }
                // Cancelling closes the activity only when viewModel.available is true and no
                // region has been posted to selectedRegionLive; otherwise only the sheet closes.
                bottomSheet.onCancel = {
                    if (viewModel.available.get() && viewModel.selectedRegionLive.value == null) {
                        activity?.finish()
                    }
                }
                bottomSheet.show(childFragmentManager, "remoteConfigRegionsBottomSheetFragment")
        }
    }
}
