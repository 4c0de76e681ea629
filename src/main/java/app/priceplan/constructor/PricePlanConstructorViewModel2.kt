/*
 * Loads the price plan catalog in the background and turns the constructor with constructorId into
 * a display list: an optional notification, a block per feature group, service toggles and a
 * details footer. Each constructor item's offer is indexed under its feature ids joined in group
 * order. The starting selection is the item matching featureId, else the first default item.
 * PricePlanCheckedListener edits selectedValues and calls updateSelectedOffer, which rebuilds the
 * key, picks the offer whose service ids match, and refreshes the footer and isCurrentPlan.
 */
package app.priceplan.constructor

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.display.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.bls.PricePlanAttributeMappingObject
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.PricePlanConstructor
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.priceplanCatalog.PricePlanCatalogRepository
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.dialog.OrderDialogCommand
import navigation4.Router
import app.dashboard.viewholders.NotificationMapper
import ui.feature.FeatureGroupViewHolder.FeatureGroupModel
import ui.feature.ServiceViewHolder
import ui.feature.WebViewViewHolder

class PricePlanConstructorViewModel2(preferences: Preferences,
                                     private val repository: PricePlanCatalogRepository,
                                     private val router: Router) : BaseViewModel() {

    private val liveItems = MutableLiveData<List<DisplayItem>>()
    var constructorId: String? = null
    var featureId: String? = null

    internal var offer: OfferData? = null
    var isCurrentPlan = false
        private set
    private var catalog: PricePlanCatalog? = null
    private var constructor: PricePlanConstructor? = null
    /**
     * Becomes true once any offer is applied, so only the first default item is applied and only
     * when featureId matched nothing.
     */
    private var defaultApplied = false

    val items: LiveData<List<DisplayItem>> = liveItems
    /**
     * Selection notifiers of all group blocks, kept so onCleared can detach their observers.
     */
    private val allItems = ArrayList<ObservableText>()
    /**
     * Footer content; assigning its text in updateSelectedOffer notifies the web view item built
     * in publishItems.
     */
    private val footerToggle = ObservableText()
    private var groupBlocks = ArrayList<FeatureGroupModel>()

    private val selectedOffer = MutableLiveData<OfferData>()
    val selectedOfferData: LiveData<OfferData> = selectedOffer

    /**
     * Group type to chosen feature id; replaced wholesale by applyOffer and written per type by
     * PricePlanCheckedListener.
     */
    var selectedValues = HashMap<String, String>()
    /**
     * Group types in constructor order; this order fixes how offer keys are concatenated, so
     * indexing and lookup must use the same list.
     */
    private val selectedTypes = ArrayList<String>()
    /**
     * Offers grouped by concatenated feature ids; one key may hold several items that differ only
     * in their service ids.
     */
    private val offersByKey = LinkedHashMap<String, ArrayList<Pair<OfferData, PricePlanAttributeMappingObject>>>()

    /**
     * Discount text keyed like "$type:id$type:id", shared by reference with every group block.
     */
    private val discounts = LinkedHashMap<String, String>()
    private var serviceItems = ArrayList<ServiceViewHolder.ServiceModel>()

    /**
     * Service ids of applied offers; applyOffer only adds to it, and updateSelectedOffer compares
     * it against each candidate's list.
     */
    @JvmField internal val selectedServiceIds: LinkedHashSet<String> = LinkedHashSet()
    private val checkedListener = PricePlanCheckedListener(this)
    private val serviceListener = TagCheckedListener(this)

    init {
        // Loading runs once, after the main thread finishes its current task, so constructorId and
        // featureId set right after creation are used; values set later are not used.
        viewModelScope.launch(Dispatchers.Main) {
          // Work runs on a background dispatcher, which is why results reach LiveData through
          // postValue.
          withContext(Dispatchers.Default) {
            try {
                catalog = repository.getPriceplanCatalog(preferences.phoneNumber,
                                                         preferences.subAccount)
                offer = preferences.dashboard?.pricePlan
                constructor = catalog?.getConstructorById(constructorId)
                // Runs before indexing so an item matching featureId takes precedence over a
                // default item.
                selectInitialOffer()
                constructor?.featureGroups?.forEach {
                    // A group without a type contributes an empty string, matching the empty type
                    // given to its block.
                    selectedTypes.add(it.type ?: "")
                }

                // Indexing needs selectedTypes, and the group and service blocks read
                // selectedValues and selectedServiceIds set by applyOffer, so this order matters.
                buildOfferIndex()
                buildGroupItems()
                buildServiceItems()
                publishItems()
            } catch (e: Exception) {
                AppLogger.d("Get exception $e")
            }
          }
        }
    }

    private fun buildServiceItems() {
        if (constructor?.services != null) {
            val services = ArrayList<ServiceViewHolder.ServiceModel>()
            for (s in constructor?.services.orEmpty()) {
                val isSelected = selectedServiceIds.contains(s.id)
                val model = ServiceViewHolder.ServiceModel(
                    s.id,
                    s.title,
                    s.details,
                    isSelected)
                model.stateObservable = serviceListener
                services.add(model)

            }
            this.serviceItems = services
        }
    }

    private fun buildGroupItems() {
        val groups = constructor?.featureGroups
        val items = ArrayList<FeatureGroupModel>()
        if (groups != null) {
            // Each group observes the selection of the group before it
            var notifier: ObservableText? = null
            for (group in groups) {
                val groupModel = FeatureGroupModel(group.type ?: "",
                                                   group.name ?: "",
                                                   group.features ?: emptyList(),
                                                   selectedValues[group.type],
                                                   discounts
                )
                groupModel.discountsState = checkedListener
                groupModel.checkedState = notifier

                notifier = groupModel.selectionNotifier
                allItems.add(notifier)
                items.add(groupModel)
            }
        }
        groupBlocks = items
    }

    private fun buildOfferIndex() {
        val featureKey = StringBuilder()
        val discountKey = StringBuilder()

        for (item in constructor?.items.orEmpty()) {
            // Items whose product id is not in the catalog are skipped entirely, including for
            // defaults and discounts.
            val data = catalog?.getPricePlanById(item.productId)

            if (data != null) {
                // Example: with types [tariff, minutes] and features tariff t1, minutes m2, the
                // feature key is t1m2 and the discount key is $tariff:t1$minutes:m2; a type the
                // item lacks is skipped.
                for (type in selectedTypes) {
                    val feature = item.features.firstOrNull { it.type == type }

                    if (feature != null) {
                        featureKey.append(feature.id)
                        discountKey.append('$').append(feature.type).append(':').append(feature.id)
                    }
                }

                if (item.default && !defaultApplied) {
                    applyOffer(item, data)
                }

                if (item.discount != null && item.discount?.isNotBlank() == true) {
                    discounts[discountKey.toString()] = item.discount!!
                }

                val key = featureKey.toString()
                val offers = offersByKey[key]
                if (!offers.isNullOrEmpty()) {
                    offers.add(data to item)
                } else {
                    offersByKey[key] = arrayListOf(data to item)
                }

                featureKey.setLength(0)
                discountKey.setLength(0)
            }
        }
    }

    private fun selectInitialOffer() {
        if (featureId != null) {
            // If several items carry the feature, the last one wins; nothing is applied when the
            // item's product is missing from the catalog.
            val initialItem = constructor?.items?.lastOrNull { item ->
                item.features.any { it.id == featureId }
            }
            val data = catalog?.getPricePlanById(initialItem?.productId)
            if (initialItem != null && data != null) {
                applyOffer(initialItem, data)
            }
        }
    }

    private fun publishItems() {
        val items = ArrayList<DisplayItem>()
        val contextFormat = "categories.%s"
        val context = String.format(contextFormat, constructorId)
        val notification = NotificationMapper.findByContext(context,
                                                            catalog?.notifications)

        if (notification != null) {
            items.add(NotificationMapper.toModel(notification, router))
        }

        items.addAll(groupBlocks)
        items.addAll(serviceItems)

        val model = WebViewViewHolder.WebViewModel().apply {
            contentSource = footerToggle
        }
        items.add(model)
        liveItems.postValue(items)
    }

    private fun applyOffer(item: PricePlanAttributeMappingObject, data: OfferData) {
        // Copies into a new map so the listener's later edits stay out of whatever map the item
        // returned.
        selectedValues = HashMap(item.getAttrsAsMap())
        defaultApplied = true
        // True when the offer's product id equals the current plan's; both null also counts as
        // equal.
        isCurrentPlan = data.product?.id == offer?.product?.id
        item.serviceIds?.forEach {
            selectedServiceIds.add(it)
        }
        selectedOffer.postValue(data)
    }

    fun openOrderDialog(subscriberId: String?, type: String?, deferredPayment: Boolean) {
        // Without a selected offer the call does nothing; the URL falls back to channel app, while
        // the extras carry the raw, possibly null, channel id.
        selectedOffer.value?.let { selectedOffer ->
            val url = OrderDialogActivity.UrlBuilder.buildUrl(
                    subscriberId.orEmpty(),
                    "deferred" to deferredPayment.toString(),
                    "blsChannelId" to (selectedOffer.blsChannelId ?: "app"),
                    "blsSalesChannelId" to selectedOffer.blsSalesChannelId,
                    "productType" to type
            )
            val extras = Bundle().apply {
                putBoolean("priceplan", true)
                putString("blsChannelId", selectedOffer.blsChannelId)
                putString("blsSalesChannelId", selectedOffer.blsSalesChannelId)
            }
            val command = OrderDialogCommand(url = url,
                                             handler = 4,
                                             bundle = extras)
            router.navigate(command)
        }
    }

    fun updateSelectedOffer() {
        val selectedKeyBuilder = StringBuilder()
        for (type in selectedTypes) {
            // A type with no selection appends the text null, so such a key normally finds no
            // bucket.
            selectedKeyBuilder.append(selectedValues[type])
        }
        // When no bucket matches, the previous offer, footer and isCurrentPlan are left as they
        // were.
        offersByKey[selectedKeyBuilder.toString()]?.let { offers ->
            var selectedOffer: Pair<OfferData, PricePlanAttributeMappingObject>? = null

            // The last candidate whose service ids have the same count as, and all appear in,
            // selectedServiceIds wins; candidates without service ids never match. Example:
            // selected {a, b} matches [b, a] but not [a].
            offers.forEach { offer ->
                offer.second.serviceIds?.let {
                    if (selectedServiceIds.size == it.size) {
                        if (it.all { selectedServiceIds.contains(it) }) {
                            selectedOffer = offer
                        }
                    }
                }
            }
            isCurrentPlan = selectedOffer?.first?.product?.id == offer?.product?.id
            this.selectedOffer.postValue(selectedOffer?.first)
            footerToggle.text = selectedOffer?.second?.details ?: ""
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the footer and group observers so the blocks stop being notified after the view
        // model is gone.
        footerToggle.deleteObservers()
        allItems.forEach {
            it.deleteObservers()
        }
    }
}
