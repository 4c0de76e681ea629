/*
 * Holds view state as observable fields for data binding and as one-shot Event live data, and runs
 * the RxJava pipelines for balance and selected-service loading. onServiceLoaded posts a loaded
 * service and sets the min/max limit fields. Events on balanceTrigger drive balanceLiveData
 * through a switchMap that fetches services by id. search remembers its last query to skip
 * repeated lookups, and contentResolver must be assigned before search does a contacts lookup.
 */
package app.beeline.bridge

import adapters.SuccessConsumer
import android.annotation.SuppressLint
import android.content.ContentResolver
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import balance.BalanceSuccessHandler
import app.lifecycle3.BaseViewModel2
import app.phone.ContactsFileHelper
import app.phone.CountryCode
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import handlers.BalanceErrorHandler
import handlers.ErrorConsumer
import handlers.ServiceSwitchFunction
import app.callbacks2.UtilityHelpers
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.velvivia.api.VelviViaApi
import predicates.PredicateTarget
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import app.config3.OdpSettings
import io.reactivex.subjects.PublishSubject
import subscribers.ServiceObserver
import app.network4.TelcoApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ServicePaymentViewModel(
    val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    clientSettings: OdpSettings
) : BaseViewModel2(preferences, clientSettings) {

    /**
     * Counts handleLoadingTick calls; only the first two matter while isIdle is true.
     */
    var retryCount = 0
    var paymentUseCase: VelviViaApi? = null
    var formUseCase: TelcoApiService? = null
    lateinit var contentResolver: ContentResolver
    var lastPhone: String? = null
    var amount: Double = 0.0
    var flag = false

    /**
     * Built from the string form of clientSettings and sent as the client id in the
     * getServicesById request.
     */
    val clientId = "mb_android_$clientSettings"
    val isAvailable = ObservableBoolean(true)
    val phoneText = ObservableField("")
    val balanceText = ObservableField("")
    val titleText = ObservableField("")
    val subtitleText = ObservableField("")
    val minValueField = ObservableField(0)
    val maxValueField = ObservableField(0)
    val hasMinValue = ObservableBoolean(false)
    val hasMaxValue = ObservableBoolean(false)
    val isEnabled = ObservableBoolean(false)
    val isVisible = ObservableBoolean(true)
    var isIdle = true

    val phoneLiveData = MutableLiveData<Event<String>>()
    val balanceData = MutableLiveData<Event<TransferResult>>()
    val balanceLiveData: MediatorLiveData<*>
    val errorEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent = MutableLiveData<Event<Unit>>()
    val formData = MutableLiveData<Event<ServiceFormData>>()
    val dynamicItems = MutableLiveData<Event<ArrayList<String>>>()
    val accountName = MutableLiveData<Event<String>>()
    val accountStatus = MutableLiveData<Event<String>>()
    val serviceDetails = MutableLiveData<Event<ServiceById>>()
    val searchResult = MutableLiveData<Event<String>>()
    val balanceTrigger = MutableLiveData<Event<Unit>>()

    var lastQuery = ""
    var lastResult: String? = ""

    var lastMessage = ""
    var state: CountryCode = CountryCode.KZT
    var lastTitle:String= ""

    var lastValue = ""
    var serviceId = ""
    var lastDescription = ""
    var selectedIndex = -1

    val selectedServiceSubject = PublishSubject.create<String>()

    init {
        // Each event posted to balanceTrigger swaps in a new getServicesById source, reading
        // selectedIndex at that moment, so the live data follows only the latest request.
        balanceLiveData = balanceTrigger.switchMap(SwitchingFunction(this, 0, preferences) as (Event<Unit>) -> LiveData<Any?>) as MediatorLiveData<*>
    }

    /**
     * With keepSearch false, the result and both caches are cleared. Otherwise work happens only
     * when the query differs from lastQuery, so repeating the same phone posts nothing.
     */
    fun search(phoneToSearch: String = "", keepSearch: Boolean = true) {
        if (!keepSearch) {
            UtilityHelpers.postWrappedValue("", searchResult)
            lastQuery = ""
            lastResult = ""
        } else if (lastQuery != phoneToSearch) {
            if (!phoneToSearch.isBlank()) {
                // A non-blank lastResult is reposted in place of a contacts lookup.
                val cached = lastResult
                if (cached != null && !cached.isBlank()) {
                    UtilityHelpers.postWrappedValue(cached, searchResult)
                } else {
                    searchResult.postValue(
                        Event(
                            ContactsFileHelper.findContactName(
                                phoneToSearch,
                                contentResolver
                            )
                        )
                    )
                }
            } else UtilityHelpers.postWrappedValue("", searchResult)
            // Recorded after posting, blank queries included, so the next identical call is
            // skipped.
            lastQuery = phoneToSearch
        }
    }

    /**
     * A null service posts only errorEvent and leaves the limit fields as they were; otherwise
     * serviceDetails is posted before the limits are set.
     */
    fun onServiceLoaded(it: ServiceById?) {
        if (it == null) {
            errorEvent.postValue(Event(Unit))
        } else {
            serviceDetails.postValue(Event(it))
            val minValue = it.minValue
            // A limit that is zero or missing is cleared, so values from an earlier
            // service do not remain when the next one has none.
            if (minValue != null && minValue.toInt() != 0) {
                hasMinValue.set(true)
                minValueField.set(it.minValue)
            } else {
                hasMinValue.set(false)
                minValueField.set(0)
            }
            val maxValue = it.maxValue
            if (maxValue != null && maxValue.toInt() != 0) {
                hasMaxValue.set(true)
                maxValueField.set(it.maxValue)
            } else {
                hasMaxValue.set(false)
                maxValueField.set(0)
            }
        }
    }

    /**
     * While isIdle, progress is cleared only on the second call. The first call takes retryCount
     * to 1 and changes nothing; the second reaches 2, resets the count, ends the idle phase and
     * sets progress false. Every later call sets progress false.
     */
    fun handleLoadingTick() {
        retryCount++
        if (isIdle) {
            if (retryCount == 2) {
                retryCount = 0
                isIdle = false
                progress.set(false)
            }
        } else progress.set(false)
    }

    @SuppressLint("CheckResult")
    fun loadBalance() {
        // Progress is set before the request; the success and error handlers built below receive
        // this view model.
        progress.set(true)
        val phoneNumber = preferences.phoneNumber
        val balance = dashboardRepository.getBalance(phoneNumber)
        val successHandler = BalanceSuccessHandler(3, this)
        val successConsumer = SuccessConsumer(2, successHandler)
        val errorHandler = BalanceErrorHandler(2, this)
        val errorConsumer = ErrorConsumer(1, errorHandler)
        // This is a single-value source, so either successConsumer or errorConsumer runs, not
        // both.
        balance.subscribe(ConsumerSingleObserver(successConsumer, errorConsumer))
    }

    /**
     * Each call adds another subscription to selectedServiceSubject, so calling it twice doubles
     * the requests made per selection.
     */
    fun observeSelectedService() {
        val unit = TimeUnit.MILLISECONDS
        // Only a value followed by 700 ms with no newer value passes: "a" at 0 ms and then "b" at
        // 300 ms emits just "b", at 1000 ms.
        val stream = selectedServiceSubject.debounce(700, unit)
        val predicate = PredicateTarget(2)
        val filter = Predicate<String> { predicate.invoke(it) as Boolean }
        // switchMap drops the pending request of an earlier selection once a newer one passes the
        // filter; results reach ServiceObserver on the main thread.
        stream.filter(filter).switchMap(ServiceSwitchFunction(1, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ServiceObserver(this))
    }
}
