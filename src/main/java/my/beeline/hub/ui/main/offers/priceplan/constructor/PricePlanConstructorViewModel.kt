/*
 * Builds the price plan constructor screen and maps the user's option and service choices back to
 * one catalog price plan. At creation, a coroutine loads the catalog and preselects a plan: first
 * by featureId, otherwise by the first default item. It then indexes every constructor item under
 * a key made of its feature ids, and publishes the display list. Chip and service check listeners
 * update attrsMap and selectedServiceIds and then call updatePricePlanSelection. That method looks
 * up the key and posts the matching plan, which createOrder reads to open the order dialog.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor

import android.widget.CompoundButton
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.bls.PricePlanAttributeMappingObject
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.PricePlanConstructor
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.priceplanCatalog.PricePlanCatalogRepository
import my.beeline.hub.navigation.DialogsScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.ui.dialog.OrderDialogActivity
import my.beeline.hub.ui.main.dashboard.viewholders.NotificationConverter
import my.beeline.hub.ui.main.offers.priceplan.constructor.viewholders.FeatureGroupViewHolder
import my.beeline.hub.ui.main.offers.priceplan.constructor.viewholders.ServiceViewHolder
import my.beeline.hub.ui.main.offers.priceplan.constructor.viewholders.WebViewDisplayViewHolder
import timber.log.Timber

class PricePlanConstructorViewModel constructor(
        preferences: Preferences,
        private val pricePlanCatalogRepository: PricePlanCatalogRepository,
        private val router: Router
) : BaseViewModel() {

    var constructorName: String? = null
    var featureId: String? = null
    /**
     * Taken from the cached dashboard and compared by product id to set isMyPricePlan.
     */
    private var currentPricePlan: OfferData? = null
    var isMyPricePlan = false

    private var pricePlanCatalog: PricePlanCatalog? = null
    private var pricePlanConstructor: PricePlanConstructor? = null

    /**
     * Set by applyPricePlan so that a plan already chosen through featureId, or an earlier default
     * item, is not replaced by a later default item.
     */
    private var defaultSelected = false

    private val _displayItems = MutableLiveData<List<DisplayItem>>()
    val displayItems: LiveData<List<DisplayItem>>
        get() = _displayItems

    /**
     * Kept only so that onCleared can remove their observers.
     */
    private val outObservables = ArrayList<DiscountAttrObservable>()
    private val bundleObservable = BundleObservable()

    private var featureGroupItems = ArrayList<DisplayItem>()

    private val _pricePlan = MutableLiveData<OfferData?>()
    val pricePlan: LiveData<OfferData?>
        get() = _pricePlan

    /**
     * Maps a feature group type to the chosen feature id in that group. It is replaced wholesale
     * by applyPricePlan and filled in chip by chip by the group listeners.
     */
    private var attrsMap: MutableMap<String, String> = hashMapOf()

    /**
     * Group types in featureGroups order; both lookup keys are built in this order so they line
     * up.
     */
    private val sortedAttrs = arrayListOf<String>()

    /**
     * Key is the concatenation of an item's feature ids in sortedAttrs order, such as "m1i2" for
     * minutes m1 and internet i2. Items sharing a key differ only by their service sets.
     */
    private val pricePlanMap = linkedMapOf<String, MutableList<Pair<OfferData, PricePlanAttributeMappingObject>>>()
    /**
     * Key is "$type:id" per feature in the same order, for example "$minutes:m1$internet:i2", and
     * the value is the item's discount text.
     */
    private val discountsMap = linkedMapOf<String, String>()


    private var serviceItems = ArrayList<ServiceViewHolder.ServiceModel>()
    private val selectedServiceIds = linkedSetOf<String>()




    private val featureGroupCheckListener: () -> Unit = {
        updatePricePlanSelection()
    }

    /**
     * Gets the id when a service was checked and null when it was unchecked; removal is done by
     * the caller.
     */
    private val serviceCheckListener: (String?) -> Unit = {
        if (it != null) selectedServiceIds.add(it)
        updatePricePlanSelection()
    }

    init {
        // The work runs on Dispatchers.Default, which is why LiveData is updated with postValue
        // rather than setValue. constructorName and featureId are read inside this coroutine, which
        // starts after the main thread finishes its current task, so values set right after
        // creation are used.
        viewModelScope.launch(Dispatchers.Main) {
          withContext(Dispatchers.Default) {
            try {
                pricePlanCatalog = pricePlanCatalogRepository.getPriceplanCatalog(preferences.phoneNumber,
                        preferences.subAccount)
                currentPricePlan = preferences.dashboard?.pricePlan

                // The featureId match uses findLast, so if several items contain the feature, the
                // one listed last is applied.
                pricePlanConstructor = pricePlanCatalog?.getConstructorById(constructorName)
                featureId?.let { featId: String ->
                    val pricePlanAttributeMapping = pricePlanConstructor?.items?.findLast { it.features.any { mapping -> mapping.id == featId } }
                    val pricePlan = pricePlanCatalog?.getPricePlanById(pricePlanAttributeMapping?.productId)
                    pricePlanAttributeMapping?.let { pricePlanAttributeMappingObject ->
                        pricePlan?.let { priceplan ->
                            applyPricePlan(pricePlanAttributeMappingObject, priceplan)
                        }
                    }
                }

                //Имена аттрибутов для мапы
                pricePlanConstructor?.featureGroups?.forEach {
                    // Groups without a type are recorded as an empty string.
                    sortedAttrs.add(it.type ?: "")
                }

                // These builders are shared across items and cleared at the end of each pass.
                val builderKey = StringBuilder()
                val builderKeyForDiscount = StringBuilder()

                pricePlanConstructor?.items?.forEach { priceplanMap ->
                    pricePlanCatalog?.getPricePlanById(priceplanMap.productId)?.let { pricepplan ->


                        for (key in sortedAttrs) {
                            // A type the item has no feature for adds nothing to either key.
                            priceplanMap.features.find { it.type == key }?.let {
                                builderKey.append(it.id)
                                builderKeyForDiscount.append("$" + it.type + ":" + it.id)
                            }
                        }

                        if (priceplanMap.default && !defaultSelected) {
                            applyPricePlan(priceplanMap, pricepplan)
                        }

                        if (!priceplanMap.discount.isNullOrBlank()) {
                            // With several items sharing a discount key, the last one's discount
                            // stays.
                            discountsMap[builderKeyForDiscount.toString()] = priceplanMap.discount!!
                        }

                        // Appends to an existing bucket or starts a new one, so items with the
                        // same features stay in catalog order.
                        if (!pricePlanMap[builderKey.toString()].isNullOrEmpty()) {
                            pricePlanMap[builderKey.toString()]?.add(Pair(pricepplan, priceplanMap))
                        } else {
                            pricePlanMap[builderKey.toString()] = mutableListOf(Pair(pricepplan, priceplanMap))
                        }
                        builderKey.clear()
                        builderKeyForDiscount.clear()

                    }
                }


                //Подготавливаем группы фичей
                val fGroups = pricePlanConstructor?.featureGroups?.let {
                    // Chains the groups: each model observes the previous group's outObservable,
                    // and the first group gets null.
                    var inObservable: DiscountAttrObservable? = null
                    it.map {
                        FeatureGroupViewHolder.FeatureGroupModel(it.type ?: "", it.name ?: "", it.features
                                ?: emptyList(),
                                attrsMap[it.type], discountsMap).also {
                            it.onCheckChListener = CompoundButton.OnCheckedChangeListener { chip, isChecked ->
                                // The checked chip's tag names its group and option
                                if (isChecked) (chip.tag as? Map<*, *>)?.let { tag -> attrsMap[tag["type"] as String] = tag["id"] as String }
                                featureGroupCheckListener()
                            }
                            it.inObservable = inObservable
                            outObservables.add(it.outObservable)
                            inObservable = it.outObservable
                        }
                    }
                }
                featureGroupItems = ArrayList(fGroups ?: emptyList())

                //Подготавливаем услуги
                pricePlanConstructor?.services?.let {
                    val listTmp = ArrayList<ServiceViewHolder.ServiceModel>()
                    it.map { featureModel ->
                        val selectedService = selectedServiceIds.contains(featureModel.id)
                        ServiceViewHolder.ServiceModel(featureModel.id, featureModel.title, featureModel.details, selectedService).also { serviceItem ->
                            serviceItem.onCheckChListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                                if (!isChecked) serviceItem.id?.let { id -> selectedServiceIds.remove(id) }
                                serviceCheckListener(if (isChecked) serviceItem.id else null)
                            }
                            listTmp.add(serviceItem)
                        }
                    }
                    serviceItems = listTmp
                }

                val items = arrayListOf<DisplayItem>()
                // An optional notification matching this constructor's context category is placed
                // first in the list.
                val notification = NotificationConverter.getNotification(pricePlanCatalog?.notifications, String.format(NotificationConverter.CATEGORY_CONTEXT, constructorName))
                if (notification != null) items.add(NotificationConverter.getNotificationView(router, notification))

                items.addAll(featureGroupItems)
                items.addAll(serviceItems)
                // The web view shares bundleObservable, so it receives the details text that
                // updatePricePlanSelection sets.
                items.add(WebViewDisplayViewHolder.WebViewModel("").also {
                    it.observable = bundleObservable
                })
                _displayItems.postValue(items)
            } catch (e: Exception) {
                // On any failure the list is never posted, so displayItems keeps no value.
                Timber.e("Get exception $e")
            }
          }
        }
    }

    fun applyPricePlan(attributeMapping: PricePlanAttributeMappingObject, data: OfferData) {
        attrsMap = attributeMapping.getAttrsAsMap().toMutableMap()
        defaultSelected = true
        // Compares product ids of the applied plan and the plan from the dashboard.
        isMyPricePlan = data.product?.id == currentPricePlan?.product?.id
        //Выставляем услуги
        attributeMapping.serviceIds?.forEach {
            // The applied item's services are added without first clearing the set.
            selectedServiceIds.add(it)
        }
        _pricePlan.postValue(data)
    }


    fun createOrder(actionUrl: String, productType: String?, deferred: Boolean) {
        // Does nothing when no plan is currently selected.
        _pricePlan.value?.let { pricePlan ->
            val comp = OrderDialogActivity.createDialogAction(actionUrl, "deferred" to deferred.toString(),
                    "blsChannelId" to (pricePlan.blsChannelId ?: "app"),
                    "blsSalesChannelId" to pricePlan.blsSalesChannelId,
                    "productType" to productType)

            val args = Bundle().apply {
                putBoolean("priceplan", true)
                putString("blsChannelId", pricePlan.blsChannelId)
                putString("blsSalesChannelId", pricePlan.blsSalesChannelId)
            }
            val destination = DialogsScreen(comp, args)
            router.navigateTo(destination)

        }
    }

    /**
     * If the key has no bucket, nothing is posted and the previous plan stays. If a bucket exists
     * but no item matches, null and empty details are posted.
     */
    fun updatePricePlanSelection() {
        val builderKey = StringBuilder()
        for (key in sortedAttrs) {
            builderKey.append(attrsMap[key])
        }
        pricePlanMap[builderKey.toString()]?.let {
            var pricePlan: Pair<OfferData, PricePlanAttributeMappingObject>? = null
            for (pair in it) {
                // Items without a service list can never be selected here.
                val serviceIds = pair.second.serviceIds ?: continue
                // Requires the same size and full containment, so the item's services must equal
                // the selected set. For example, selected {a,b} matches [a,b] but not [a] or
                // [a,b,c]. If several items match, the last one wins.
                if (selectedServiceIds.size == serviceIds.size) {
                    if (serviceIds.all {
                                selectedServiceIds.contains(it)
                            }) {
                        pricePlan = pair
                    }
                }
            }
            isMyPricePlan = pricePlan?.first?.product?.id == currentPricePlan?.product?.id
            _pricePlan.postValue(pricePlan?.first)
            bundleObservable.bundle = pricePlan?.second?.details ?: ""
        }
    }

    fun connectPricePlan(actionUrl: String) {
        // deferredConnectionAllowed defaults to false when there is no plan or the flag is
        // missing.
        createOrder(actionUrl, pricePlan.value?.product?.productType, pricePlan.value?.deferredConnectionAllowed ?: false)
    }

    fun connectTryAndBuy(actionUrl: String) {
        // Same order flow as connectPricePlan, but with a fixed product type.
        createOrder(actionUrl, "try_and_buy_service", pricePlan.value?.deferredConnectionAllowed ?: false)
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the web view and the chained feature groups from the observables.
        bundleObservable.deleteObservers()
        outObservables.forEach { it.deleteObservers() }
    }

    companion object

}
