/*
 * Fills a price-plan detail screen from the offer placed in offerData, using a shared
 * ServicesViewModel as the store of screen state. onCreateView inflates the binding, and
 * onViewCreated then runs in order: it writes the offer, flags, texts and a prepared offer event
 * into the view model; sets the action button text; builds two empty list adapters; subscribes the
 * view model's live streams; and wires clicks. The view model's state is set before its observers
 * are attached, so each stream's latest value reaches its handler once the observers go live. When
 * offerData is null, only the adapters, observers, listeners and the final visibility check run.
 */
package my.beeline.hub.ui.main.offers.priceplandetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.viewholders.NotificationMapper
import app.display.DisplayAdapter
import app.display.DisplayItem
import events.ScreenEvent
import app.lifecycle3.ErrorReporter
import localization.Translator
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.metrics.MetricsData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentPriceplanDetailsBinding
import navigation4.Router
import ui.offers.OffersAdapter
import offers.OffersClickListener
import ui.offers.ServicesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import my.beeline.hub.utils.Event
import app.phone.PaymentFormatter
import app.phone.observeLifecycle
import postpaid.ui.PostpaidAccessViewHolder
import app.priceplan.TextValueViewHolder
import app.screens3.DashboardEvent
import app.screens3.ProductScreen
import app.screens3.ScreenNavigator
import tariff.AccessType

class PricePlanDetailsFragment2 : Fragment() {

    /**
     * Must be assigned before onViewCreated runs, because that method reads it once. Null skips
     * all offer-dependent setup, including the action button text.
     */
    var offerData : OfferData? = null

    internal val screenNavigator by inject<ScreenNavigator>()

    internal val translator by inject<Translator>()
    internal val router by inject<Router>()
    private val preferences by inject<Preferences>()
    private val productScreen by inject<ProductScreen>()

    private val errorReporter by inject<ErrorReporter>()

    val servicesViewModel by viewModel<ServicesViewModel>()

    /**
     * Chooses between two setups. True enables paying, sets the action from the offer's action
     * type and shows that action's name on the button. False disables paying, forces the action
     * on, and shows connect or disconnect.
     */
    var isActive = false

    /**
     * Assigned in onCreateView, and every later read in onViewCreated depends on that order.
     */
    private var mBinding: FragmentPriceplanDetailsBinding by observeLifecycle()

    /**
     * Both adapters are created empty in onViewCreated and replace any earlier instances each time
     * the view is rebuilt.
     */
    var displayAdapter: DisplayAdapter? = null
    var offersAdapter: OffersAdapter? = null



    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        q2.a_2.b(context, 2131099722)
        q2.a_2.b(context, 2131099896)
    }

    /**
     * Attaches with attachToParent false, because the fragment manager adds the returned root to
     * the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val binding = FragmentPriceplanDetailsBinding.inflate(inflater, group, false)
        mBinding = binding
        return binding.root
    }


    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        // Local copy so the null check below smart-casts, since the mutable property cannot be
        // smart-cast directly.
        val currentOffer = offerData
        val offer = if (currentOffer != null) MetricsData(

            itemId = currentOffer.itemId,
            offerType = currentOffer.getofferType(),
            value = currentOffer.productPriceValue.toDouble(),
            currency = "KZT",
            score = currentOffer.getblsScore(),
            blsPosition = currentOffer.getblsPosition()
        ) else MetricsData()



        if (currentOffer != null) {
            if (currentOffer.isConnected && currentOffer.isOfferTypeRedirect) {
            }

        servicesViewModel.apply {
            unlimitedText = this@PricePlanDetailsFragment2.translator.translate("unlimited")
            this.offer = currentOffer
            // Loading is cleared only when online; offline, the loading value is left as the view
            // model already had it.
            if (connectivity.isOnline()) loading.value = false
            // Reconnect takes priority over connected. For example, a connected offer whose action
            // is a reconnect gets RECONNECT, not REMOVE. An offer with neither leaves actionType
            // unchanged.
            val action = currentOffer.action
            if (action != null && action.isReconnect)
                actionType = "RECONNECT"
            else if (currentOffer.isConnected) actionType = "REMOVE"
            val actionEnabled = actionEnabled
            val payEnabled = payEnabled
            // Both flags are set synchronously through value, so the later checks of
            // payEnabled.value != false inside this block effectively test isActive.
            if (!this@PricePlanDetailsFragment2.isActive) {
                payEnabled.value = false
                actionEnabled.value = true
            } else {
                payEnabled.value = true
                actionEnabled.value = action != null && (action.isPay || action.isReconnect)
            }
            val product = currentOffer.product
            val bonusLongDescription = currentOffer.bonusLongDescription
            val bonusText = bonusText
            // The long bonus description wins. The bonus product's short description is only a
            // fallback, and if both are empty nothing is posted, so bonusText keeps its previous
            // value.
            if (bonusLongDescription.isNullOrEmpty()) {
                val shortDescription = currentOffer.bonus?.product?.shortDescription
                if (!shortDescription.isNullOrEmpty())
                    bonusText.postValue(currentOffer.bonus?.product?.shortDescription)
            } else
                bonusText.postValue(currentOffer.bonusLongDescription)
            // Every included service except the first gets its sign prefixed to its name, e.g.
            // sign "+" and name "SMS" become "+ SMS". This changes the objects in place, so a
            // name that already starts with the prefix is left as it is. Any item that is not a
            // BlsOffer makes the cast throw.
            currentOffer.subscriptionFee?.includedServices.orEmpty().forEachIndexed { index, item ->
                if (index != 0) {
                    val blsOffer = item as BlsOffer
                    val prefix = blsOffer.sign.orEmpty() + " "
                    if (blsOffer.name?.startsWith(prefix) != true)
                        blsOffer.name = prefix + blsOffer.name
                }
            }
            val pricePlanLive = pricePlanLive
            val dashboard = servicesViewModel.preferences.dashboard
            var list: MutableList<Any> = mutableListOf()
            // Picks the first dashboard notification whose context mentions "priceplan". Any
            // others are ignored.
            val notification = dashboard?.notifications?.firstOrNull { it.context.contains("priceplan") }

            // This is the offer just assigned to the view model, read back through it.
            val offer = servicesViewModel.offer
            val postpaidAccesses = offer?.postpaidAccesses
            val list2: MutableList<Any> = mutableListOf()

            // Each postpaid access becomes a display model, with null name, description or image
            // URL turned into empty strings.
            if (postpaidAccesses != null) {
                for (postpaidAccess in postpaidAccesses) {
                    list2.add(
                        PostpaidAccessViewHolder.PostpaidAccessModel(
                            postpaidAccess.name.orEmpty(),
                            postpaidAccess.description.orEmpty(),
                            postpaidAccess.imgUrl.orEmpty()
                        )
                    )
                }
            }
            // Rows are built only if one of four holds: the offer has an FMC card; it is neither a
            // group price plan nor a roaming balance offer; a price-plan notification exists while
            // paying is enabled; or postpaid accesses exist while paying is enabled. For example,
            // an inactive group price plan without an FMC card skips the block.
            if (currentOffer.fmcCard != null || (!currentOffer.isProductTypeGroupPriceplan && !currentOffer.isBalanceCategoryRoaming)
                || (notification != null && payEnabled.value != false) || (list2.isNotEmpty() && payEnabled.value != false)
            ) {
                // isConfigurable is only ever switched on here, never cleared, so a value left
                // true by an earlier offer in the same view model persists.
                if (currentOffer.fmcCard != null || !currentOffer.isProductTypeGroupPriceplan)
                    isConfigurable = true
                // Only the exact member type "member" counts. A member posts memberEvent and the
                // leave-group header; anyone else gets the configure or change header, depending
                // on isConfigurable.
                val members = dashboard?.pricePlanShareDetails?.memberType == "member"
                val headerText = headerText
                if (members) {
                    memberEvent.postValue(true)
                    headerText.postValue(servicesViewModel.translator.translate("seb_leave_from_group"))
                } else
                    headerText.postValue(
                        if (isConfigurable) translator.translate("configure_tarif") else translator.translate(
                            "change_tarif"
                        )
                    )
                // Starts a fresh row list. Rows are added in this order: notification, bundle
                // rows, then postpaid accesses.
                list = mutableListOf()
                // With paying disabled, every bundle of every group is flattened into a text-value
                // row, with unlimited bundles showing the translated unlimited text instead of
                // their value. Notifications and postpaid accesses are not added in this branch.
                if (payEnabled.value == false) {
                    for (group in product?.bundleGroups.orEmpty()) {
                        for (item in group.bundles.orEmpty()) {
                            list.add(
                                TextValueViewHolder.TextValueModel(
                                    item.name.orEmpty(),
                                    item.shortDescription.orEmpty(),
                                    if (item.isUnlimited == true) unlimitedText else item.value?.text.orEmpty(),
                                    true
                                )
                            )
                        }
                    }
                } else {
                    // The notification, when present, becomes the first row.
                    notification?.let {
                        list.add(NotificationMapper.toModel(it, servicesViewModel.router))
                    }
                    // When not configurable, the else branch adds the product's bundle groups
                    // themselves rather than text-value rows.
                    if (isConfigurable) {
                        val fmcCard = currentOffer.fmcCard
                        val bundles = fmcCard?.bundles.orEmpty()
                        for (bundle in bundles) {
                            val isMobile = bundle.isMobile
                            val bundles2 = bundle.bundles
                            // Non-mobile bundles, and mobile ones without sub-bundles, get a name
                            // header row followed by one row per item from their own product
                            // groups and then from each sub-bundle's groups.
                            if (!isMobile || bundles2.isNullOrEmpty()) {
                                list.add(TextValueViewHolder.TextValueModel("${bundle.name.orEmpty()}", "", "", false))
                                for (group in bundle.product?.bundleGroups.orEmpty()) {
                                    for (item in group.bundles.orEmpty()) {
                                        list.add(
                                            TextValueViewHolder.TextValueModel(
                                                "",
                                                item.name.orEmpty(),
                                                item.value?.text.orEmpty(),
                                                false
                                            )
                                        )
                                    }
                                }
                                for (subBundle in bundle.bundles.orEmpty()) {
                                    for (group in subBundle.product?.bundleGroups.orEmpty()) {
                                        for (item in group.bundles.orEmpty()) {
                                            list.add(
                                                TextValueViewHolder.TextValueModel(
                                                    "",
                                                    item.name.orEmpty(),
                                                    item.value?.text.orEmpty(),
                                                    false
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Mobile bundles show the SIM count and the bundle of the current sub-account
                                list.add(
                                    TextValueViewHolder.TextValueModel(
                                        bundle.name.orEmpty(),
                                        translator.translate("sim_count"),
                                        "${bundles2.size}",
                                        false
                                    )
                                )

                                // Only the sub-bundle named exactly like the stored sub-account is
                                // expanded; if none matches, only the SIM count row is added. For
                                // example, three sub-bundles give a count of "3".
                                val bundleByPhoneNumber =
                                    bundle.bundles?.firstOrNull {
                                        it.name == preferences.subAccount
                                    }
                                if (bundleByPhoneNumber != null) {
                                    // The row holding a single space is added before the formatted
                                    // phone number.
                                    list.add(TextValueViewHolder.TextValueModel("", " ", "", false))
                                    list.add(
                                        TextValueViewHolder.TextValueModel(
                                            PaymentFormatter.formatRussianPhone(
                                                bundleByPhoneNumber.name.orEmpty()
                                            ), "", "", false
                                        )
                                    )
                                    // The matched sub-bundle's groups are added as raw bundle
                                    // group objects, not converted to text-value rows.
                                    list.addAll(bundleByPhoneNumber.product?.bundleGroups.orEmpty())
                                }
                            }
                        }
                    } else
                        product?.bundleGroups?.let { list.addAll(it) }
                    // Postpaid access models go last, after all bundle rows.
                    if (list2.isNotEmpty()) list.addAll(list2)
                }
            }
            // postValue queues delivery on the main thread. Because LiveData hands its latest
            // value to an observer when it becomes active, the observer attached further down
            // still receives this event.
            pricePlanLive.postValue(Event(currentOffer))
            }
            // A null action name while active leaves the button with no text.
            mBinding.actionButton.text =
                if (isActive) currentOffer.action?.name else if (currentOffer.isConnected) translator.translate("disconnect") else translator.translate("connect")
            // Emitted once per view creation, and only when an offer was provided.
            screenNavigator.send(ScreenEvent(DashboardEvent.offerAdd.id))

        }

        val binding = mBinding
        // Starts with an empty item list and a click callback that does nothing.
        val adapter = DisplayAdapter(binding.recyclerView, { _, _ -> }, mutableListOf<DisplayItem>())
        displayAdapter = adapter
        binding.recyclerView.run {
            val manager = LinearLayoutManager(this@PricePlanDetailsFragment2.context)
            setAdapter(adapter)
            layoutManager = manager
        }



        // Starts with no offers.
        offersAdapter = OffersAdapter().apply {
            offers = emptyList()
        }


        binding.offersRecyclerView.run {
            setAdapter(offersAdapter)
            layoutManager = LinearLayoutManager(this@PricePlanDetailsFragment2.context)
        }



        // Every stream is bound to viewLifecycleOwner, so each handler stops once the view is
        // destroyed and is registered afresh when it is recreated. Each stream simply forwards its
        // value to a view model handler.
        servicesViewModel.run {
            pricePlanLive.observe(viewLifecycleOwner){servicesViewModel.onServicesUpdate(it)}
            navigateEvent.observe(viewLifecycleOwner){servicesViewModel.onNavigateEvent(it)}
            scrollEvent.observe(viewLifecycleOwner){servicesViewModel.onServicesUpdate(it)}
            dialogEvent.observe(viewLifecycleOwner){servicesViewModel.onDialogEvent(it)}
            toastEvent.observe(viewLifecycleOwner){servicesViewModel.onToastEvent(it)}
            snackbarEvent.observe(viewLifecycleOwner){servicesViewModel.onServicesUpdate(it)}

            bonusText.observe(viewLifecycleOwner) {servicesViewModel.onActionEnabledUpdated(it)}

            memberEvent.observe(viewLifecycleOwner) {servicesViewModel.onNavigateEvent(it)}
            loading.observe(viewLifecycleOwner) {servicesViewModel.onActionEnabledUpdated(it)}
            actionEnabled.observe(viewLifecycleOwner) {servicesViewModel.onActionEnabledUpdated(it)}
            payEnabled.observe(viewLifecycleOwner) {servicesViewModel.onActionEnabledUpdated(it)}
            headerText.observe(viewLifecycleOwner) {servicesViewModel.onActionEnabledUpdated(it)}
            refreshEvent.observe(viewLifecycleOwner) {servicesViewModel.onActionEnabledUpdated(it)}

        }

        with(mBinding) {
            // The action button delegates its whole behaviour to the view model's execute, which
            // acts on the state written above.
            actionButton.setOnClickListener {  servicesViewModel.execute()}
            firstButton.setOnClickListener {
            }
            // A new listener instance is attached to the footer each time the view is created.
            includedFooter.root.setOnClickListener(OffersClickListener())

        }
        // Called on every view creation, whether or not an offer was provided.
        productScreen.open()



        // Only active B2B users lose the bottom block. In every other case its visibility is left
        // as set in the layout.
        if (preferences.viewType == AccessType.B2B && isActive)
            mBinding.bottomBlock.visibility = View.GONE
    }
}
