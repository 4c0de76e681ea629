/*
 * Backs a service payment screen. Form state lives in data-binding observables, and results are
 * published as one-shot Events through LiveData. setUp formats the stored phone number, starts the
 * amount stream and the balance request, then either applies a given ServiceById or posts
 * billsByIdRequest, which getCommissionDataId turns into a repository lookup. Amounts pushed into
 * digits become commission requests whose results land in onCommissionResult or onCommissionError.
 * Both paths re-run observeAmount, and commissionDisposable keeps only the newest subscription.
 * counter and isFirstLaunch decide when the shared progress flag is cleared.
 */
package app.valuepicker.ui

import adapters.ConsumerAdapter
import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import app.callbacks2.UtilityHelpers
import retrofit2.Response as ApiResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseViewModel
import callbacks.LambdaCallback
import app.phone.PaymentFormatter
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import configs.FormConfig
import forms.FormFields
import handlers.IndexedHandler
import helpers.IndexedMapper
import java.util.concurrent.TimeUnit
import listeners.ItemEventListener
import mappers.IndexedFunction
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.velviVia.service.UiFields
import my.beeline.hub.data.models.velviVia.service.debt.DebtRequest
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import predicates.IndexedPredicate
import ru.tinkoff.decoro.slots.Slot
import transforms.IndexedTransform

class ServicePaymentViewModel(
    val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    val preferences: Preferences,
    appInfoProvider: PackageInfoService,
) : BaseViewModel() {
    /**
     * Counts finished requests. It matters only while isFirstLaunch is true, where it is reset to
     * 0 after the second call.
     */
    var counter: Int = 0
    var paymentAmount: Double? = null
    var fields: FormFields? = null
    var formConfig: FormConfig? = null
    var amount: String? = null
    /**
     * Built once from the package version name with the "mb_android_" prefix, and sent with every
     * service lookup.
     */
    val appInfo: String = "mb_android_" + appInfoProvider.versionName

    val appDetails = ObservableBoolean(true)
    /**
     * setUp stores the formatted phone number here.
     */
    val balance = ObservableField("")
    val balanceBasedOnAmount = ObservableField("")
    /**
     * Holds the total (amount plus rounded commission) after a successful commission response, and
     * is cleared to "" on any error.
     */
    val error = ObservableField("")
    val hintData = ObservableField("")
    /**
     * Both limits read 0 when the service defines none; the matching isMinValueChecked or
     * isMaxValueChecked flag then says whether the value is real.
     */
    val minValue = ObservableField(0)
    val maxValue = ObservableField(0)
    val isMinValueChecked = ObservableBoolean(false)
    val isMaxValueChecked = ObservableBoolean(false)

    init {
        ObservableBoolean(false)
    }

    val isErrorEnabled = ObservableBoolean(true)
    val isAmountEnabled = ObservableBoolean(true)
    val commissionDataSuccess = MutableLiveData<Event<String>>()
    val commissionDataError = MutableLiveData<Event<ErrorType>>()
    val paymentStart = MutableLiveData<Event<Unit>>()
    val callOtpRequestSuccess = MutableLiveData<Event<Unit>>()
    val servicePaymentSuccess = MutableLiveData<Event<ServiceFormData>>()
    val paymentRequestVerified = MutableLiveData<Event<String>>()
    val otpRequestSuccess = MutableLiveData<Event<String>>()
    val getServicesSuccess = MutableLiveData<Event<ServiceById>>()
    val getServicesFormSuccess = MutableLiveData<Event<UiFields>>()
    val serviceDetailsSuccess = MutableLiveData<Event<ServiceDetailItem>>()
    val billsByIdRequest = MutableLiveData<Event<Unit>>()
    /**
     * Each billsByIdRequest event triggers a service lookup; the phone number is read at call time.
     */
    val getCommissionDataId = billsByIdRequest.switchMap { _: Event<Unit> -> dorteDorRepository.getServicesById(appInfo, preferences.phoneNumber, serviceId) }
    val menuList = MutableLiveData<Event<DebtRequest>>()
    /**
     * switchMap keeps only the LiveData produced for the newest menuList event, using
     * IndexedMapper(3) with this view model.
     */
    val serviceList = menuList.switchMap(IndexedMapper(3, this) as (Event<DebtRequest>) -> LiveData<Any?>)

    var menuName: String = ""
    var mfsNumber: String = ""
    var commission: String = ""
    /**
     * -1 until a service is known; getCommissionDataId reads it only when a billsByIdRequest event
     * arrives.
     */
    var serviceId: Int = -1
    var mobileMoneyMin: String = ""
    /**
     * Amount strings pushed here are what observeAmount turns into commission requests.
     */
    val digits = PublishSubject.create<String>()
    var isFirstLaunch: Boolean = true
    /**
     * Holds the current commission subscription; it is disposed when a new one starts and in
     * onCleared.
     */
    private var commissionDisposable: Disposable? = null

    /**
     * UiFields is checked first; events of any other type than UiFields or ServiceDetailItem are
     * ignored.
     */
    val itemListener = object : ItemEventListener(0) {
        override fun onEvent(any: Any) {
            val isUiFields = any is UiFields
            val viewModel = this@ServicePaymentViewModel
            if (isUiFields) {
                viewModel.getServicesFormSuccess.postValue(Event(any as UiFields))
                return
            }
            if (any is ServiceDetailItem) {
                viewModel.serviceDetailsSuccess.postValue(Event(any))
            }
        }
    }

    /**
     * A null id posts paymentStart and touches no limits. For example, minValue 100 with a null
     * maxValue sets min to 100 and checked, and max to 0 and unchecked.
     */
    fun setServiceDetails(id: ServiceById?) {
        if (id != null) {
            getServicesSuccess.postValue(Event(id))
            val minValue = id.minValue
            // A limit of 0 or null counts as unset, and the matching check flag is cleared.
            if (minValue != null && minValue != 0) {
                isMinValueChecked.set(true)
                this.minValue.set(id.minValue)
            } else {
                isMinValueChecked.set(false)
                this.minValue.set(0)
            }
            val maxValue = id.maxValue
            if (maxValue != null && maxValue != 0) {
                isMaxValueChecked.set(true)
                this.maxValue.set(id.maxValue)
            } else {
                isMaxValueChecked.set(false)
                this.maxValue.set(0)
            }
            return
        }
        paymentStart.postValue(Event(Unit))
    }

    /** On first launch the loader is hidden only after both initial requests have finished. */
    fun onRequestFinished() {
        // On first launch the first call only counts to 1, and the second hides the loader and
        // leaves first-launch mode. After that every call hides the loader at once, and counter
        // keeps growing unused.
        val count = ++counter
        val firstLaunch = isFirstLaunch
        val loading = progress
        if (firstLaunch) {
            if (count == 2) {
                counter = 0
                isFirstLaunch = false
                loading.set(false)
            }
            return
        }
        loading.set(false)
    }

    /**
     * observeAmount and loadBalance start before the service is resolved. A given id is applied at
     * once and counted as one finished request; otherwise billsByIdRequest starts the lookup
     * through getCommissionDataId.
     */
    fun setUp(id: ServiceById?) {
        val phoneField = balance
        val slots: Array<Slot> = PaymentFormatter.russianPhoneSlots
        val preferences = this.preferences
        phoneField.set(PaymentFormatter.formatRussianPhone(preferences.phoneNumber))
        mfsNumber = preferences.phoneNumber
        observeAmount()
        loadBalance()
        if (id != null) {
            setServiceDetails(id)
            onRequestFinished()
            return
        }
        billsByIdRequest.postValue(Event(Unit))
    }

    @SuppressLint("CheckResult")
    fun loadBalance() {
        // The loader is shown here, and onRequestFinished decides when it is hidden.
        progress.set(true)
        val phoneNumber = preferences.phoneNumber
        val balanceRequest = dashboardRepository.getBalance(phoneNumber)
        // Success is routed through ConsumerAdapter(1) wrapping IndexedHandler(3, this), and
        // failure through LambdaCallback(2, this), both bound to this view model.
        val handler = IndexedHandler(3, this)
        val onSuccess = ConsumerAdapter(1, handler)
        val onError = LambdaCallback(2, this)
        val errorConsumer = io.reactivex.functions.Consumer<Throwable> { onError.invoke(it) }
        balanceRequest.subscribe(ConsumerSingleObserver(onSuccess, errorConsumer))
    }

    /** Recalculates the commission whenever the entered amount changes. */
    fun observeAmount() {
        // Filters the amount stream, maps each value to a commission request on a background
        // scheduler, and delivers results to onCommissionResult on the main thread.
        val unit = TimeUnit.MILLISECONDS
        val source: Se.b_2 = digits.f()
        val selector = IndexedFunction(3)
        val predicate = IndexedPredicate(2, selector)
        Se.i_2(source, predicate)
            .p(IndexedTransform(1, this))
            .o(Schedulers.io())
            .m(AndroidSchedulers.mainThread())
            .c(object : SingleObserver<Any?> {
                // Disposing the previous subscription first means a re-subscription from
                // observeAmount replaces the old chain instead of adding a second one.
                override fun onSubscribe(d: Disposable) {
                    commissionDisposable?.dispose()
                    commissionDisposable = d
                }
                // The chain ends in a SingleObserver and so delivers one result. Subscribing again
                // before handling it keeps later amounts flowing.
                override fun onSuccess(o: Any) {
                    observeAmount()
                    onCommissionResult(o)
                }
                override fun onError(e: Throwable) = onCommissionError(e)
            })
    }

    /**
     * A response without an error body updates state only when amount is non-empty and the body is
     * a non-null Double. For example, amount "100" with a rounded commission of 2.5 gives a total
     * of 102.5. 2.5 is stored in commission and posted to otpRequestSuccess, and 102.5 goes to
     * error and paymentRequestVerified. In every other success case nothing changes.
     */
    internal fun onCommissionResult(o: Any) {
        val responseBody = o as ApiResponse<*>
        val responseError = responseBody.errorBody()
        if (responseError == null) {
            val amount = this.amount
            if (amount != null) {
                val commission = responseBody.body() as Double?
                if (commission != null) {
                    val commissionValue = commission.toDouble()
                    if (amount.length != 0) {
                        val rounded = PaymentFormatter.roundToCents(commissionValue)
                        val total = PaymentFormatter.roundToCents(amount.toDouble() + rounded)
                        this.commission = rounded.toString()
                        error.set(total.toString())
                        paymentRequestVerified.postValue(Event(total.toString()))
                        otpRequestSuccess.postValue(Event(rounded.toString()))
                        callOtpRequestSuccess.postValue(Event(Unit))
                        appDetails.set(false)
                    }
                }
            }
            return
        }
        // An error body resets the same fields as onCommissionError but posts no
        // commissionDataError event.
        error.set("")
        appDetails.set(true)
        UtilityHelpers.postWrappedValue("", paymentRequestVerified)
    }

    /**
     * Disposes the commission subscription so it stops when the view model is cleared.
     */
    override fun onCleared() {
        commissionDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Re-subscribes first so the amount stream survives the failure, then resets the total and
     * details flag and reports a generic error.
     */
    internal fun onCommissionError(e: Throwable) {
        observeAmount()
        error.set("")
        appDetails.set(true)
        UtilityHelpers.postWrappedValue("", paymentRequestVerified)
        commissionDataError.postValue(Event(ErrorType.GENERIC_ERROR))
    }
}
