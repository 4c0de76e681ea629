/*
 * Backs the price plan details screen: init takes an OfferData, works out which order action
 * applies and whether the offer is the user's own plan, and fills read-only LiveData with the
 * button text, bonus description and a flattened list of bundle rows. The click handlers then use
 * that stored state to post one-off Event values or to route to the order dialog, so init must run
 * before them. Roaming countries load separately: each id passed to loadRoamingCountries switches
 * the observed repository source. Observable state is exposed only through the getter properties
 * at the end of the class.
 */
package my.beeline.hub.ui.main.offers.priceplandetails

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.bellefen.BelleFenReporter
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.converter.BundlesConverter
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.offers.RoamingCountries
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.TelcoPreferences
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.AppBlockerProvider
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.b2b.priceplan.PostpaidConverter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationConverter
import my.beeline.hub.ui.main.offers.priceplan.viewholders.TextValueViewHolder.TextValueModel
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.Event

class PricePlanDetailsViewModel(
    val router: Router,
    private val preferences: Preferences,
    private val localizationManager: LocalizationManager,
    private val blockerProvider: AppBlockerProvider,
    private val offerRepository: OfferRepository,
    private val belleFenReporter: BelleFenReporter,
    private val telcoPreferences: TelcoPreferences
) : BaseViewModel() {

    /**
     * Starts hidden and is set in init: always shown for another plan, and for the user's own plan
     * only when it is payable or reconnectable.
     */
    private val connectVisibilityLiveData = MutableLiveData(false)
    /**
     * Starts enabled; init only ever disables it (when the account status is blocked) and never
     * re-enables it.
     */
    private val connectIsEnabledLiveData = MutableLiveData(true)
    private val isMyPriceplanLiveData = MutableLiveData(false)
    private val isSebMemberLiveData = MutableLiveData(false)
    private val btnActionTextLiveData = MutableLiveData("")
    private val bonusLongDescriptionLiveData = MutableLiveData("")
    private val bundlesLiveData = MutableLiveData<List<DisplayItem>>()
    val openMainActivity = MutableLiveData<Event<Unit>>()
    val openPaymentWithAmount = MutableLiveData<Event<Int>>()
    val openUrl = MutableLiveData<Event<String>>()
    val openDialogDisconnect = MutableLiveData<Event<String>>()
    /**
     * One of "ADD", "RECONNECT" or "REMOVE"; it is sent as the "action" of the order, and "REMOVE"
     * also gates the cannot-disconnect dialog.
     */
    private var actionType = "ADD"
    private var stringUnlimited = ""

    var offer: BlsOffer? = null
    private var offerData: OfferData? = null
    /**
     * Becomes true in init only for an fmc card or a non-group plan; it picks the button text and
     * selects the fmc-card row layout.
     */
    private var isConfigurable = false
    private val roamingCountriesId = MutableLiveData<String>()
    /**
     * switchMap starts a new repository request for each posted id and follows only the latest
     * source; the id is never null because loadRoamingCountries filters nulls out.
     */
    val roamingCountries: LiveData<Resource<RoamingCountries>> =
        roamingCountriesId.switchMap { offerRepository.getRoamingCountries(it!!) }
    private val sendOfferLiveData = MutableLiveData<Event<OfferData>>()

    /**
     * isMyPriceplan is written with setValue rather than postValue, so the later reads of
     * isMyPriceplan.value in this method see the new value; for this reason init has to be called
     * on the main thread.
     */
    fun init(offer: OfferData, isMyPriceplan: Boolean, stringUnlimited: String) {
        this.stringUnlimited = stringUnlimited
        this.offerData = offer

        if (blockerProvider.isStatusBlocked) {
            connectIsEnabledLiveData.value = false
        }

        // Reconnect wins over connected: an offer that is both reconnectable and connected gets
        // "RECONNECT"; otherwise the default "ADD" remains.
        if (offer.action?.isReconnect == true) {
            actionType = "RECONNECT"
        } else if (offer.isConnected) {
            actionType = "REMOVE"
        }

        if (!isMyPriceplan) {
            isMyPriceplanLiveData.value = false
            connectVisibilityLiveData.value = true
        } else {
            isMyPriceplanLiveData.value = true
            val isMyNumber = (offer.action?.isPay == true || offer.action?.isReconnect == true)
            connectVisibilityLiveData.value = isMyNumber
        }

        this.offer = offer.product
        // A non-empty long description is preferred, then the bonus product's short description;
        // if both are empty the LiveData keeps its initial empty string.
        if (offer.bonusLongDescription.isNullOrEmpty().not()) {
            bonusLongDescriptionLiveData.postValue(offer.bonusLongDescription)
        } else if (offer.bonus?.product?.shortDescription.isNullOrEmpty().not()) {
            bonusLongDescriptionLiveData.postValue(offer.bonus?.product?.shortDescription)
        }

        // Every included service after the first gets its sign prefixed to the name
        offer.subscriptionFee?.includedServices.orEmpty().forEachIndexed { index, includedService ->
            if (index != 0) {
                // This mutates the service objects in place, so a name that already starts with
                // the prefix is left as it is when init runs again on the same OfferData.
                val prefix = includedService.sign.orEmpty() + " "
                if (includedService.name?.startsWith(prefix) != true)
                    includedService.name = prefix + includedService.name
            }
        }

        // The dashboard notification for the price plan context, if any; it only counts for the
        // user's own plan, as the condition below shows.
        val usualPriceplanNotification =
            NotificationConverter.getNotification(preferences.dashboard, NotificationConverter.PRICEPLAN_CONTEXT)

        val accessViews = PostpaidConverter.getAccessViews(this.offerData?.postpaidAccesses)

        // Rows and button text are built only if one of these holds. Example: a group price plan
        // without an fmc card, not in roaming, fails the first two tests, but it still passes when
        // it is the user's own plan and a notification or access views exist.
        if (offer.fmcCard != null ||
            (!offer.isProductTypeGroupPriceplan && !offer.isBalanceCategoryRoaming) ||
            (usualPriceplanNotification != null && this.isMyPriceplan.value != false) ||
            (accessViews.isNotEmpty() && this.isMyPriceplan.value != false)
        ) {
            if (offer.fmcCard != null || !offer.isProductTypeGroupPriceplan) {
                isConfigurable = true
            }
            // Group membership takes priority over configurability for the button text, and it
            // also makes onChangeOfferClick offer leaving the group.
            if (preferences.dashboard?.pricePlanShareDetails?.memberType == "member") {
                isSebMemberLiveData.postValue(true)
                btnActionTextLiveData.postValue(localizationManager.getString("seb_leave_from_group"))
            } else if (isConfigurable) {
                btnActionTextLiveData.postValue(localizationManager.getString("configure_tarif"))
            } else {
                btnActionTextLiveData.postValue(localizationManager.getString("change_tarif"))
            }

            // Holds mixed item types (row models, a notification view, raw bundle groups, access
            // views); BundlesConverter turns them into DisplayItems.
            val flatList = ArrayList<Any?>()
            // For another plan, each bundle becomes one row. Example: an unlimited bundle shows
            // the stringUnlimited passed to init instead of its value text.
            if (this.isMyPriceplan.value == false) {
                offer.product?.bundleGroups.orEmpty().forEach { bundleGroup ->
                    bundleGroup.bundles.orEmpty().forEach { bundle ->
                        flatList.add(
                            TextValueModel(
                                bundle.name.orEmpty(),
                                bundle.shortDescription.orEmpty(), if (bundle.isUnlimited == true) {
                                    this.stringUnlimited
                                } else {
                                    bundle.value?.text.orEmpty()
                                },
                                true
                            )
                        )
                    }
                }
            } else {
                // For the user's own plan, the notification row always comes first.
                if (usualPriceplanNotification != null) {
                    flatList.add(NotificationConverter.getNotificationView(router, usualPriceplanNotification))
                }
                if (isConfigurable) {
                    offer.fmcCard?.bundles?.forEach { bl ->
                        if (bl.isMobile && !bl.bundles.isNullOrEmpty()) {
                            flatList.add(
                                TextValueModel(
                                    bl.name.orEmpty(),
                                    localizationManager.getString("sim_count"),
                                    bl.bundles!!.size.toString(),
                                    false
                                )
                            )
                            // Only the sub-bundle whose name equals the stored sub-account is
                            // expanded: a blank spacer row, then its masked number, then its
                            // bundle groups. break stops at the first match, and no match adds
                            // nothing.
                            for (subBundle in bl.bundles.orEmpty()) {
                                if (subBundle.name == preferences.subAccount) {
                                    flatList.add(
                                        TextValueModel(
                                            "",
                                            " ",
                                            "",
                                            false
                                        )
                                    )
                                    flatList.add(
                                        TextValueModel(
                                            EditTextUtils.getPhoneMasked(subBundle.name.orEmpty()),
                                            "",
                                            "",
                                            false
                                        )
                                    )
                                    flatList.addAll(subBundle.product?.bundleGroups.orEmpty())
                                    break
                                }
                            }
                        } else {
                            // Non-mobile entries, and mobile ones without sub-bundles, get a
                            // header row with the name, then rows for their own product bundles.
                            flatList.add(TextValueModel(bl.name.orEmpty(), "", "", false))
                            bl.product?.bundleGroups.orEmpty().forEach { bg ->
                                bg.bundles.orEmpty().forEach {
                                    flatList.add(
                                        TextValueModel(
                                            "",
                                            it.name.orEmpty(),
                                            it.value?.text.orEmpty(),
                                            false
                                        )
                                    )
                                }
                            }
                            // Then rows for the product bundles of each nested bundle, in order,
                            // without the sub-account filter applied to mobile entries.
                            bl.bundles.orEmpty().forEach { b3 ->
                                b3.product?.bundleGroups.orEmpty().forEach { bg ->
                                    bg.bundles.orEmpty().forEach {
                                        flatList.add(
                                            TextValueModel(
                                                "", it.name.orEmpty(), it.value?.text.orEmpty(), false
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // When not configurable, the bundle groups are added as they are and left for
                    // the converter to render.
                    offer.product?.let { product -> product.bundleGroups?.let { flatList.addAll(it) } }
                }
                // Access views come after the bundle rows.
                if (accessViews.isNotEmpty()) {
                    flatList.addAll(accessViews)
                }
            }
            bundlesLiveData.postValue(BundlesConverter.convertToBundleModel(flatList, "priceplan_details"))
        }

        // Posted on every init, whether or not the rows were built.
        sendOfferLiveData.postValue(Event(offer))
    }

    /**
     * Null ids are ignored, so a missing id starts no request.
     */
    fun loadRoamingCountries(id: String?) {
        id?.let {
            roamingCountriesId.postValue(it)
        }
    }

    /**
     * Uses the posted group-membership value, which is current only after the main thread has
     * delivered the post from init.
     */
    fun onChangeOfferClick() {
        if (isSebMember.value == true) {
            router.navigateTo(
                DialogsScreen(
                    OrderDialogActivity.createDialogAction(
                        "https://orders.example/createOrder",
                        "action" to "SEB_LEAVE",
                        "mainAccount" to preferences.dashboard?.pricePlanShareDetails?.groupOwner
                    ), Bundle().apply { putBoolean("priceplan", true) }
                )
            )
        } else {
            openMainActivity.postValue(Event(Unit))
        }
    }

    /**
     * The checks run in order: pay on the user's own plan, then a subscription URL, then the
     * cannot-disconnect dialog, then the order dialog.
     */
    fun onConnectClick() {
        if (isMyPriceplan.value == true && offerData?.action?.isPay == true) {
            // A fractional top-up amount is truncated by toInt, and a missing amount gives 0.
            openPaymentWithAmount.postValue(Event(offerData?.action?.topUpAmount?.amount?.toInt() ?: 0))
        } else if (offerData?.product?.serviceType == "subscription") {
            openUrl.postValue(Event(offerData?.product?.connectionUrl.orEmpty()))
        } else {
            // Disconnect is blocked only when changeAllowed is explicitly false; a null value
            // falls through to the order dialog.
            if (actionType == "REMOVE" && offerData?.changeAllowed == false) {
                openDialogDisconnect.postValue(
                    Event(
                        localizationManager.getString(
                            if (offerData?.isProductTypeGroupDevice == true) {
                                "can_not_disconnect_wifi"
                            } else {
                                "can_not_disconnect_service"
                            }
                        )
                    )
                )
            } else {
                // A stored activation URL is reported once and then cleared, so repeated clicks
                // report it only the first time.
                telcoPreferences.loadActivationUrl()?.takeIf { it.isNotEmpty() }?.let {
                    belleFenReporter.sendActivate(it)
                    telcoPreferences.updateActivationUrl(null)
                }
                // A missing channel id defaults to "app". The deferred flag is sent as text, so a
                // null value becomes "null".
                router.navigateTo(
                    DialogsScreen(
                        OrderDialogActivity.createDialogAction(
                            "https://orders.example/createOrder",
                            "action" to actionType,
                            "offerId" to offerData?.idToOrder.orEmpty(),
                            "blsChannelId" to (offerData?.blsChannelId ?: "app"),
                            "catalog" to offerData?.catalog,
                            "productType" to offerData?.product?.productType,
                            "name" to offerData?.product?.name,
                            "blsSalesChannelId" to offerData?.blsSalesChannelId,
                            "deferred" to offerData?.deferredConnectionAllowed.toString()
                        ), bundleOf(
                            "blsId" to offerData?.product?.id,
                            "priceplan" to true
                        )
                    )
                )
            }
        }
    }

    /**
     * These getters expose the mutable holders above as read-only LiveData for the screen.
     */
    val bonusLongDescription: LiveData<String> get() = bonusLongDescriptionLiveData
    val bundles: LiveData<List<DisplayItem>> get() = bundlesLiveData
    val btnActionText: LiveData<String> get() = btnActionTextLiveData
    val connectIsEnabled: LiveData<Boolean> get() = connectIsEnabledLiveData
    val connectVisibility: LiveData<Boolean> get() = connectVisibilityLiveData
    val sendOffer: LiveData<Event<OfferData>> get() = sendOfferLiveData
    val isSebMember: LiveData<Boolean> get() = isSebMemberLiveData
    val isMyPriceplan: LiveData<Boolean> get() = isMyPriceplanLiveData
}
