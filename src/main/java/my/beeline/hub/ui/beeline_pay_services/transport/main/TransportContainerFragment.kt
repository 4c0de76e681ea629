/*
 * Hosts the transport payment screen: a two-page pager with a payment page and a tickets page, a
 * city chooser, and dialogs shown when the user's region has no transport payment. The view model
 * supplies region lists, error events and a handled-region signal through LiveData observed in
 * onCreateView, and the fragment keeps its own copies in regionModels and remoteRegions, tracking
 * the chosen entry by selectedRegionIndex. Choosing a city, from the bottom-sheet menu or a
 * confirm dialog button, goes to the view model's handleSelectedRegion. When the view model posts
 * regionHandled, the fragment stores the region id, shows the city chooser and sets availability.
 * Pages are reached by index: 0 for payment and 1 for tickets.
 */
package my.beeline.hub.ui.beeline_pay_services.transport.main

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import my.beeline.hub.R
import my.beeline.hub.analytics.TransportAnalytics
import my.beeline.hub.analytics.TransportMetricEnums
import my.beeline.hub.data.models.beeline_pay.ConfirmDialogResponse
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.velviVia.transport.RemoteConfigRegionItem
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentTransportContainerBinding
import my.beeline.hub.ui.b2b.balance_details.PagerAdapter
import my.beeline.hub.ui.beeline_pay_services.transport.main.viewholders.CancelViewHolder
import my.beeline.hub.ui.beeline_pay_services.transport.main.viewholders.RegionFieldSelectorViewHolder
import app.jalvolor.TransportPaymentFragment
import my.beeline.hub.ui.beeline_pay_services.transport.tickets.TransportTicketsFragment
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.common.views.DorteDorConfirmDialog
import my.beeline.hub.ui.common.views.recycler_bottom_sheet.new_.RecyclerBottomSheetDialog
import my.beeline.hub.ui.common.views.viewpager_bottom_sheet.DorteDorViewPagerBottomSheetDialog
import my.beeline.hub.utils.DorteDorDialogResponseType
import my.beeline.hub.utils.KeyboardUtils
import my.beeline.hub.utils.transportMetrics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

/**
 * Implements ConfirmDialogInterface so that the dialogs built here with targetFragment = this
 * report their buttons back through onFinishConfirmDialog.
 */
class TransportContainerFragment : BaseFragment(), DorteDorConfirmDialog.ConfirmDialogInterface {

    private val preferences: Preferences by inject()
    val viewModel: TransportContainerViewModel by viewModel()
    private val analytics: TransportAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    lateinit var binding: FragmentTransportContainerBinding
    /**
     * Rebuilt on each successful non-empty region load; its order is the menu order, and
     * selectedRegionIndex indexes into it.
     */
    private val regionModels = arrayListOf<SelectorModel>()
    /**
     * Appended to on each non-empty emission and never cleared; showConfirmDialog searches it by
     * geoTag.
     */
    private val remoteRegions = arrayListOf<RemoteConfigRegionItem>()

    private var viewPagerBottomSheet: DorteDorViewPagerBottomSheetDialog? = null
    /**
     * Stays NO_POSITION (-1) until a region is chosen; with -1 the lookups in regionHandled match
     * no entry.
     */
    private var selectedRegionIndex = RecyclerView.NO_POSITION

    private var pagerAdapter: PagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transport_container, container, false)

        viewModel.init()
        binding.viewModel = viewModel

        binding.tvTransportAvailabilityError.text = localizationManager.getString("transport_availability_error")

        // The order of addFragment sets the page indexes, payment at 0 and tickets at 1, which
        // onPageSelected, showTicketsPage and updateTransportServicesByRegion all rely on.
        pagerAdapter = PagerAdapter(childFragmentManager, 1)
        pagerAdapter?.addFragment(TransportPaymentFragment(), getString(R.string.payment))
        pagerAdapter?.addFragment(TransportTicketsFragment(), getString(R.string.my_tickets))
        binding.viewpager.adapter = pagerAdapter
        // A limit of 2 keeps both pages attached, so the isAdded checks below normally pass once
        // the pager has laid out.
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.currentItem = 0
        // The tabs take their titles from the adapter, here the payment and my_tickets strings.
        binding.tabLayout.setupWithViewPager(binding.viewpager, true)

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Selecting the tickets page hides any keyboard left open by the payment page and
                // reports MY_TICKETS. If requireView throws because the payment page has no view,
                // the catch swallows it and the analytics event is skipped too.
                if (position == 1) {
                    try {
                        val fragment = pagerAdapter?.getItem(0)
                        if (fragment is TransportPaymentFragment) {
                            KeyboardUtils.hideKeyboard(requireContext(), fragment.requireView())
                        }
                        analytics.reportEvent(TransportMetricEnums.MY_TICKETS.id, Bundle())
                    } catch (ignore: Exception) {
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.btnChosenCity.setOnClickListener {
            showRegionMenu()
        }

        binding.ibChooseCity.setOnClickListener { showRegionMenu() }
        binding.ibHowToPay.setOnClickListener {
            // The reference is kept so that regionHandled, showErrorDialog and showDialog can
            // dismiss this sheet.
            viewPagerBottomSheet = DorteDorViewPagerBottomSheetDialog.newInstance().also { it.show(parentFragmentManager, "BottomViewPager") }
        }
        binding.ibBack.setOnClickListener { requireActivity().onBackPressed() }

        // On success with a non-empty list, the raw list goes to the view model and regionModels
        // is rebuilt; regions lacking a name or a geoTag are dropped. For example, [{name "A",
        // geoTag "x"}, {name null, geoTag "y"}] yields one model for "A". A null or empty list
        // keeps the previous models, and other statuses are ignored.
        viewModel.getResourcegetRegions().observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val regionList = resource.data?.regions
                        if (!regionList.isNullOrEmpty()) {
                            viewModel.setOriginalRegionList(regionList)
                            regionModels.clear()
                            regionModels.addAll(regionList.mapNotNull { region ->
                                region.name?.let { name -> region.geoTag?.let { SelectorModel(name, name, it) } }
                            })
                        }
                    }
                    else -> {
                    }
                }
            }
        )

        viewModel.updateRegionList.observe(
            viewLifecycleOwner,
            Observer { updateRegionList ->
                // Each posted event opens the dialog once, for a region without transport payment.
                updateRegionList.getContentIfNotHandled()?.let { if (!viewModel.showSmsBusPage.get()) showConfirmDialog() }
            }
        )

        viewModel.onErrorWithType.observe(viewLifecycleOwner, Observer {
            // If the event was already handled, the observer returns here and leaves the banner
            // and chooser as they are.
            exceptionHandler.handleErrorType(requireContext(), it.getContentIfNotHandled() ?: return@Observer)
            // Null availability counts as available, so the banner appears only on an explicit
            // false; the city chooser is hidden under the same condition.
            binding.tvTransportAvailabilityError.isVisible =
                viewModel.isTransportServiceAvailable.value == false
            binding.clChooseCity.isGone =
                viewModel.isTransportServiceAvailable.value == false
        })

        viewModel.remoteConfigRegions.observe(viewLifecycleOwner, Observer { regionItemList ->
            if (!regionItemList.isNullOrEmpty()) {
                // Duplicates build up if the same list is emitted again; the lookup takes the
                // first match.
                remoteRegions.addAll(regionItemList)
            }
        })

        viewModel.regionHandled.observe(viewLifecycleOwner, Observer {
            // Any non-null value, even false, counts as handled; only null reaches regionHandled
            // as false and does nothing.
            regionHandled(it != null)
        })

        return binding.root
    }

    private fun showRegionMenu() {
        // Lists one entry per region model plus a trailing cancel entry. Tapping a city calls
        // onRegionSelected and then dismisses the sheet.
        RecyclerBottomSheetDialog.newInstance(
            factory = RegionViewHolderFactory()
        ).apply {
            updateItems(
                regionModels.map {
                    RegionFieldSelectorViewHolder.FieldModel(
                        text = it.name,
                        region = it,
                        onClick = {
                            onRegionSelected(it)
                            dismiss()
                        }
                    )
                }.plus(
                    CancelViewHolder.CancelModel {
                        dismiss()
                    }
                )
            )
            show(this@TransportContainerFragment.parentFragmentManager, "RegionMenu")
        }
    }

    private fun regionHandled(isHandled: Boolean?) {
        if (isHandled == true) {
            // The lookup compares each element's first index with selectedRegionIndex, so with -1
            // or an out-of-range index nothing matches and an empty id is stored; among equal
            // models only the first can match.
            preferences.transportSelectedRegions = regionModels.firstOrNull { selectedRegionIndex == regionModels.indexOf(it) }?.id.orEmpty()
            binding.clChooseCity.isGone = false
            // Availability is taken from the view model's SMS-bus page state once a region is handled.
            viewModel.isTransportServiceAvailable.value = viewModel.showSmsBusPage.get()
            viewModel.selectedCityText.set(regionModels.firstOrNull { selectedRegionIndex == regionModels.indexOf(it) }?.name)
            // Adds a 20 dp top padding to the title area once a region is handled.
            binding.clTitle.setPadding(0, dpToPx(), 0, 0)
            viewPagerBottomSheet?.dismiss()
        }
    }

    private fun dpToPx(): Int {
        // Converts 20 dp to pixels with the system display density; for example, density 2.75
        // gives 55.
        return (20 * Resources.getSystem().displayMetrics.density).roundToInt()
    }

    private fun showConfirmDialog() {
        // Skipped while a fragment tagged "dortedor_dialog" is in the parent manager, so repeated
        // triggers do not stack dialogs.
        if (parentFragmentManager.findFragmentByTag("dortedor_dialog") == null) {
            // No dialog appears while the user-region LiveData holds no value, and none appears
            // below for a region whose phone is null.
            val region = viewModel.getUserRegion().value ?: return
            // With no remote config regions, or no remote entry whose geoTag equals the region id,
            // the plain error dialog is used. A match adds the remote message and a second button
            // through showDialog.
            if (remoteRegions.isEmpty()) {
                region.phone?.let { showErrorDialog(region, it) }
            } else {
                region.phone?.let {
                    remoteRegions.firstOrNull { remoteRegion -> remoteRegion.geoTag == region.id }.let { remoteRegion ->
                        if (remoteRegion == null) showErrorDialog(region, it)
                        else showDialog(region, it, remoteRegion)
                    }
                }
            }
        }
    }

    private fun showErrorDialog(region: RegionListItem, phone: String) {
        // The city chooser is hidden and the how-to-pay sheet dismissed before the dialog is
        // shown.
        binding.clChooseCity.isGone = true
        viewPagerBottomSheet?.dismiss()
        // messageTextId is used as a format string that receives the region phone. No negative
        // button text is given, so this dialog offers only the OK_V_2 button.
        DorteDorConfirmDialog.newInstance(
            title = localizationManager.getString(region.messageTitleId),
            information = String.format(localizationManager.getString(region.messageTextId), phone),
            link = localizationManager.getString(region.additionalMessageTextId),
            description = null,
            positiveButtonText = localizationManager.getString(OK_V_2),
            negativeButtonText = null,
            targetFragment = this
        ).show(parentFragmentManager, DorteDorConfirmDialog.TAG)
    }

    private fun showDialog(region: RegionListItem, phone: String, remoteRegion: RemoteConfigRegionItem) {
        binding.clChooseCity.isGone = true
        viewPagerBottomSheet?.dismiss()
        // The remote message is set off from the text by two line breaks, and a null message
        // leaves the description null. DISMISS is the positive button and ALL_REGION_LIST the
        // negative.
        DorteDorConfirmDialog.newInstance(
            title = localizationManager.getString(region.messageTitleId),
            information = String.format(localizationManager.getString(region.messageTextId), phone),
            link = localizationManager.getString(region.additionalMessageTextId),
            description = remoteRegion.message.let { remoteRegionMessage ->
                if (remoteRegionMessage == null) null
                else "\n\n$remoteRegionMessage"
            },
            positiveButtonText = localizationManager.getString(DISMISS),
            negativeButtonText = localizationManager.getString(ALL_REGION_LIST),
            targetFragment = this
        ).show(parentFragmentManager, DorteDorConfirmDialog.TAG)
    }

    override fun onFinishConfirmDialog(response: ConfirmDialogResponse) {
        // POSITIVE and NEGATIVE both select the last region model; NEGATIVE also reopens the city
        // menu. Both expect regionModels to be non-empty, since lastIndex is -1 for an empty list.
        when (response.actionResponseCode) {
            DorteDorDialogResponseType.POSITIVE -> {
                selectedRegionIndex = regionModels.lastIndex
                viewModel.handleSelectedRegion(regionModels[selectedRegionIndex])
            }
            DorteDorDialogResponseType.NEGATIVE -> {
                selectedRegionIndex = regionModels.lastIndex
                viewModel.handleSelectedRegion(regionModels[selectedRegionIndex])
                showRegionMenu()
            }
            // CLOSE_ACTIVITY finishes the host activity; every other code is ignored.
            DorteDorDialogResponseType.CLOSE_ACTIVITY -> activity?.finish()
            else -> {
            }
        }
    }

    /**
     * The city text is set at once; the stored preference is written only later, in regionHandled.
     * The index comes from indexOf, so it is the first equal model's position.
     */
    fun onRegionSelected(selectedRegion: SelectorModel) {
        viewModel.selectedCityText.set(selectedRegion.name)
        viewModel.handleSelectedRegion(selectedRegion)
        selectedRegionIndex = regionModels.indexOf(selectedRegion)

        updateTransportServicesByRegion()
        // Reports CITY_CHANGE with the selected model's id.
        analytics.reportEvent(TransportMetricEnums.CITY_CHANGE.id, transportMetrics(selectedRegion.id))
    }

    fun showTicketsPage() {
        // Changing the current item also fires the page listener above when the page actually
        // changes, which hides the keyboard and reports MY_TICKETS.
        binding.viewpager.currentItem = 1
        val fragment = pagerAdapter?.getItem(binding.viewpager.currentItem)
        // Tickets are refreshed only while the tickets fragment is attached.
        if (fragment is TransportTicketsFragment && fragment.isAdded) {
            fragment.updateTickets()
        }
    }

    fun updateTransportServicesByRegion() {
        val fragment = pagerAdapter?.getItem(0)
        if (fragment is TransportPaymentFragment && fragment.isAdded) {
            // Reads preferences, not the model passed to onRegionSelected. It finds the stored
            // transport region whose geoTag equals the stored region code and passes that region's
            // payment types to the page. Nothing happens if either preference is null or no region
            // matches.
            preferences.transportRegions?.regions?.firstOrNull { it.geoTag == preferences.dorteDorRegion?.regionCode }
                ?.paymentTypes?.let { fragment.updatePaymentVisibility(it) }
        }
    }
}
