/*
 * Backs a transport-payment screen: data-binding fields hold the texts and flags the layout shows,
 * and MutableLiveData channels carry one-shot Event results back to the view. Network work starts
 * by posting to a trigger LiveData (account number, account map, tariff code or catalog request).
 * A switchMap passes that trigger through a function object over dorteDorRepository, so each post
 * begins a fresh request. Locally, the class filters the cached catalogItems by the user's region
 * and turns typed account text into a lookup map. It also sends a chosen tariff either to a zone
 * flow (result code 4) or to a ready confirmation form.
 */
package app.jalvolor

import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.ui.common.base.BaseViewModel
import logging.AppLogger
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.selection.BaseSelectionCallback
import ui.velvivia.AccountNumberMapper
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.models.velviVia.service.custom.ServiceMoreModel
import my.beeline.hub.data.models.beeline_pay.transport.TransportFormModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import org.json.JSONObject
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

@Suppress("TooManyFunctions", "LongParameterList")
class JalvoLorViewModel(
    val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    val preferences: Preferences,
) : BaseViewModel() {

    val tariffCode = ObservableField("")

    val tariffJson = ObservableField("")

    val titleText = ObservableField("")

    val subtitleText = ObservableField("")

    val buttonText = ObservableField("")

    val isLoading = ObservableBoolean(false)

    val isVisible = ObservableBoolean(true)

    val isProcessing = ObservableBoolean(false)

    val showAllItems = ObservableBoolean(false)

    /**
     * Starts as "MANUAL", and reset() puts it back to that value.
     */
    var paymentMode: String = "MANUAL"
    val catalogItems: ArrayList<CatalogItem> = arrayListOf()

    /**
     * When true, onPaymentSelected() sends every tariff to the zone flow instead of building a
     * confirmation form.
     */
    val zonesLoaded: MutableLiveData<Boolean> = MutableLiveData()

    var accountNumberText: String = ""

    val recipientIdResult: MutableLiveData<Event<TransferResult>> = MutableLiveData()
    val zoneFormResult: MutableLiveData<Event<TransportFormModel>> = MutableLiveData()
    val tariffFormResult: MutableLiveData<Event<TransportFormModel>> = MutableLiveData()
    val tolemConfirmResult: MutableLiveData<Event<TransportFormModel>> = MutableLiveData()
    val formResult: MutableLiveData<Event<TransportFormModel>> = MutableLiveData()
    /**
     * Plain codes for the view: 3 after a balance error, and 4 when a chosen tariff must go
     * through zone selection.
     */
    val resultCode: MutableLiveData<Event<Int>> = MutableLiveData()


    val accountNumberLive: MutableLiveData<Event<Long>> = MutableLiveData()

    /**
     * switchMap drops the previous source on each new post, so only the latest account number's
     * request feeds accountNumberResult.
     */
    val accountNumberResult = accountNumberLive.switchMap(
        AccountNumberMapper(repository = dorteDorRepository)
    )

    val accountNumberMap = MutableLiveData<HashMap<String, Long>>()

    /**
     * Fed by prepareAccountNumber(), whose map holds the parsed number under the key "num".
     */
    val accountDetailsResult = accountNumberMap.switchMap(
        ContactDetailsFunction(phoneTransferRepository = dorteDorRepository)
    )

    val tariffLive: MutableLiveData<Event<String>> = MutableLiveData()

    val tariffResult = tariffLive.switchMap(
        PhoneTransferFunction(repository = dorteDorRepository)
    )

    val emptyCatalogResult: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Posting any Event(Unit) here starts a catalog load; the payload carries no data.
     */
    val catalogResult = emptyCatalogResult.switchMap(
        CatalogFunction(repository = dorteDorRepository)
    )

    val selectedItemResult: MutableLiveData<Event<CatalogItem>> = MutableLiveData()
    val filteredItemsResult = MutableLiveData<Event<ArrayList<Any>>>()
    val serviceMoreResult = MutableLiveData<Event<Unit>>()

    val errorMessages = MutableLiveData<List<String>>()

    /**
     * Routes adapter taps: catalog entries go to selectedItemResult, the "more" entry goes to
     * serviceMoreResult, and any other type is ignored.
     */
    val selectionCallback = object : BaseSelectionCallback() {
        override fun onItemSelected(item: Any) {
            if (item is CatalogItem) {
                selectedItemResult.postValue(Event(item))
            } else if (item is ServiceMoreModel) {
                serviceMoreResult.postValue(Event(Unit))
            }
        }
    }

    /** Фильтрация каталога по региону пользователя */
    fun filterCatalogItems() {
        val filtered = mutableListOf<Any>()

        catalogItems.forEach { item ->
            when {
                // A user region of "00" keeps every item with no market check.
                preferences.getUserRegion()?.geoTag.equals("00", ignoreCase = false) -> {
                    filtered.add(item)
                }
                // An item with a specific market code stays only if that code contains the user's
                // geoTag or "00". For example, code "02,05" stays for geoTag "05" and is dropped
                // for "07". Items with no code or exactly "00" fall to the else branch and stay.
                item.marketCode != null && !item.marketCode.equals("00", ignoreCase = false) -> {
                    with(item) {
                        val marketCode = marketCode
                        if (marketCode != null) {
                            if (marketCode.contains(
                                    preferences.getUserRegion()?.geoTag.toString(),
                                    false
                                ) ||
                                marketCode.contains("00", false)
                            ) {
                                filtered.add(item)
                            }
                        }
                    }
                }
                else -> { filtered.add(item) }
            }
        }
        val asd = showAllItems.get()
        // When collapsed, more than four entries shrink to three items plus a ServiceMoreModel, so
        // 5 items show as 4 rows, while exactly 4 items show unchanged.
        if (asd == false) {
            var minFilteredItems = filtered
            if (filtered.size > 4) {
                // первые три элемента и кнопка «Ещё»
                minFilteredItems = filtered.subList(0, 3)
                // subList is a view, so this add also inserts into filtered; the ArrayList copy
                // below detaches the posted list from both.
                minFilteredItems.add(ServiceMoreModel())
            }
            filteredItemsResult.postValue(Event(ArrayList(minFilteredItems)))
        } else {
            filteredItemsResult.postValue(Event(ArrayList(filtered)))
        }
    }

    /**
     * Uses the cached items when there are any; otherwise it posts to emptyCatalogResult, which
     * makes catalogResult ask the repository.
     */
    @Suppress("ImplicitNullableNothingType", "SpreadOperator")
    fun loadCatalog() {
        if (catalogItems.isNotEmpty()) {
            filterCatalogItems()
        } else {
            emptyCatalogResult.postValue(Event(Unit))
        }
    }

    @SuppressLint("CheckResult")
    fun fetchBalance() {
        // The loading flag is cleared on success and on error. An error also posts code 3.
        isLoading.set(true)
        dashboardRepository.getBalance(preferences.phoneNumber)
            .subscribe({ isLoading.set(false) }) { e ->
                isLoading.set(false)
                resultCode.postValue(Event(3))
            }
    }

    /** Clears what an earlier scanned payment left, before a new scan's values are written. */
    fun reset() {
        // Only payment fields are cleared here; the catalog, flags and account data keep their
        // values.
        titleText.set("")
        subtitleText.set("")
        tariffCode.set("")
        tariffJson.set("")
        paymentMode = "MANUAL"
    }

    fun prepareAccountNumber() {
        val numStr = accountNumberText
        // toLongOrNull gives null for empty text, non-digits or values past the Long range, and
        // each of these is reported as an empty recipient id.
        val numberParsed = numStr.toLongOrNull()
        if (numberParsed == null) {
            recipientIdResult.postValue(Event(TransferResult.EMPTY_RECEPIENT_ID))
        } else {
            val map = hashMapOf<String, Long>()
            // For example, the text "7771234567" posts {"num"=7771234567}, which triggers
            // accountDetailsResult.
            map["num"] = numberParsed
            accountNumberMap.postValue(map)
        }
    }

    fun onPaymentSelected(tariffCode: String?, tariffJson: String?) {
        // A null code or null JSON ends the call with no state change and nothing posted.
        val tC = tariffCode ?: return
        val tJ = tariffJson ?: return

        // Uppercasing makes the match ignore case, so "transcard-zones" also picks the zone flow;
        // bad JSON or a missing key throws JSONException.
        val paymentMethod = JSONObject(tJ).getString("paymentMethod").uppercase()
        val isZone = paymentMethod == "TRANSCARD-ZONES"
        // The parameters shadow the fields, so this. is needed here. Both values are stored before
        // the branch so that either path can read them.
        this.tariffCode.set(tC)
        this.tariffJson.set(tJ)

        if (isZone || zonesLoaded.value == true) {
            resultCode.postValue(Event(4))
        } else {
            val obj = JSONObject(tJ)
            // BigDecimal keeps the exact decimal text, so "150.50" stays 150.50 with scale 2;
            // non-numeric text throws NumberFormatException.
            val price = BigDecimal(obj.getString("tariffValue"))
            val subservice = obj.getString("cityCode")
            val requisitors = obj.getString("cityName")


            // The tariff code doubles as qrCode, and both zones stay null because this path has no
            // zone choice.
            val form = TransportFormModel.TolemPayConfirmModel(
                amount = price,
                cityCode = subservice,
                cityName = requisitors,
                qrCode = tC,
                fromZone = null,
                toZone = null
            )
            AppLogger.instance.debug("transportForm $form")

            tolemConfirmResult.postValue(Event(form))
        }
    }

}
