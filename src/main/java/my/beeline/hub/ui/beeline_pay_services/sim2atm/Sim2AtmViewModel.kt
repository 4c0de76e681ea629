/*
 * Backs a SIM-to-ATM cash-out form: it loads the sender's balance and the service's limits, prices
 * each typed amount through a debounced commission request, validates the result and posts the
 * form data for a confirmation screen. init() masks and stores the sender's phone, subscribes the
 * amount pipeline, then starts the balance and service-detail loads. amountChanged() feeds the
 * pipeline, and each priced reply updates baseAmount, commissionValue and ptotal.
 * onContinueClick() reads those same fields through canPurchaseInit(). api must be assigned before
 * the first amount leaves the debounce, and setUpEditTextObservable() must run before
 * amountChanged(), because the PublishSubject drops values sent before anyone subscribes.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2atm

import android.annotation.SuppressLint
import android.content.ContentResolver
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils.Companion.getPhoneMasked
import my.beeline.hub.utils.EditTextUtils.Companion.getPhoneMaskedByCountry
import my.beeline.hub.utils.EditTextUtils.Companion.roundAmount
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import retrofit2.Response

class Sim2AtmViewModel(
    private val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    lateinit var mainApi: API

    /**
     * Read inside the amount pipeline's switchMap, so using it before assignment throws
     * UninitializedPropertyAccessException on the first priced amount.
     */
    lateinit var api: DorteDorAPI

    lateinit var contentResolver: ContentResolver

    private val userAgent = "mb_android_" + packageInfoService.versionName

    /**
     * Holds the amount pipeline and balance subscriptions; onCleared() clears it, and clear()
     * leaves it usable for later additions.
     */
    var mDisposable = CompositeDisposable()

    /**
     * True while no valid total exists. Only a successful commission reply sets it to false;
     * typing, HTTP errors and stream errors set it back to true.
     */
    var btnProgress = ObservableBoolean(true)

    var pnumber = ObservableField("")
    var pamount = ObservableField("")
    var ptotal = ObservableField("")
    var balanceText = ObservableField("")
    /**
     * minSum and maxSum are filled only by handleAllData(), and only together with their checkFor
     * flags, which gate the limit checks in canPurchaseInit().
     */
    var minSum = ObservableField(0)
    var maxSum = ObservableField(0)
    var checkForMinSum = ObservableBoolean(false)
    var checkForMaxSum = ObservableBoolean(false)
    var showCommentField = ObservableBoolean(false)
    var showBalanceBlock = ObservableBoolean(true)

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>> get() = _onError
    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    private val _onErrorWithDialog = MutableLiveData<Event<Unit>>()
    val onErrorWithDialog: LiveData<Event<Unit>> get() = _onErrorWithDialog
    private val _successCommissionCreate = MutableLiveData<Event<Unit>>()
    val successCommissionCreate: LiveData<Event<Unit>> get() = _successCommissionCreate
    private val _goToConfirmPage = MutableLiveData<Event<ServiceFormData>>()
    val goToConfirmPage: LiveData<Event<ServiceFormData>> get() = _goToConfirmPage
    private val _onBtnTextChanged = MutableLiveData<Event<String>>()
    val onBtnTextChanged: LiveData<Event<String>> get() = _onBtnTextChanged
    private val _onCommissionChanged = MutableLiveData<Event<String>>()
    val onCommissionChanged: LiveData<Event<String>> get() = _onCommissionChanged
    private val _onServiceDetailsLoaded = MutableLiveData<Event<ServiceById>>()
    val onServiceDetailsLoaded: LiveData<Event<ServiceById>> get() = _onServiceDetailsLoaded

    // Each posted event reloads the service details
    private val loadServiceTrigger = MutableLiveData<Event<Unit>>()
    /**
     * serviceId is read when each trigger arrives, not at construction. switchMap only runs while
     * this LiveData has an active observer.
     */
    val resourceServiceById: LiveData<Resource<ServiceById>> = loadServiceTrigger.switchMap {
        dorteDorRepository.getServicesById(userAgent, preferences.phoneNumber, serviceId)
    }

    var countryCode = CountryCode.KZT
    var balance = 0.0
    var recepientId = ""
    var isRecepientPhoneNumber = false
    var total = ""
    private var baseAmount: String? = null
    var login = ""
    var commissionValue = ""

    /**
     * Sent as the commission request's id, used for the service lookup and the
     * PHONE_PREFIX_996_SET checks, and copied into operatorModel.
     */
    var serviceId = 52
    var initialRequestsCounter = 0

    private val amountSubject = PublishSubject.create<String>()

    /**
     * While true, handleInitialLoading() waits for two calls before hiding progress; after that,
     * every call hides it.
     */
    private var initialLoadPending = true

    fun setUpEditTextObservable() {
        // A burst such as "2", "20", "2000" typed within 700 ms yields a single request for
        // "2000". Empty text is dropped, and switchMap abandons an in-flight request once a newer
        // amount arrives.
        amountSubject.debounce(700, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .switchMap { amount ->
                baseAmount = amount
                // baseAmount is recorded here, so onNext adds the fee to the amount that was
                // actually priced.
                return@switchMap api.calculateCommission(serviceId.toString(), amount)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<Double?>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                override fun onNext(responseBody: Response<Double?>) {
                    // An HTTP error reply clears the total and keeps the button blocked, with no
                    // error event.
                    if (responseBody.errorBody() != null) {
                        ptotal.set("")
                        btnProgress.set(true)
                        _onBtnTextChanged.postValue(Event(""))
                    } else {
                        baseAmount?.let { baseAmount ->
                            responseBody.body()?.let { serviceFee ->
                                if (baseAmount.isNotEmpty()) {
                                    // The fee and the sum are both passed through roundAmount, and
                                    // the rounded fee is kept as text for validation and the form.
                                    val finalServiceFee = roundAmount(serviceFee)
                                    val total = roundAmount(finalServiceFee + baseAmount.toDouble())
                                    commissionValue = finalServiceFee.toString()
                                    ptotal.set("$total")
                                    _onBtnTextChanged.postValue(Event(total.toString()))
                                    _onCommissionChanged.postValue(Event(commissionValue))
                                    _successCommissionCreate.postValue(Event(Unit))
                                    btnProgress.set(false)
                                }
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // An error ends the Rx chain, so it resubscribes to keep reacting to later
                    // input. The new subscription is added to mDisposable alongside the ended one.
                    setUpEditTextObservable()
                    ptotal.set("")
                    btnProgress.set(true)
                    _onBtnTextChanged.postValue(Event(""))
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }

                override fun onComplete() {

                }
            })
    }

    fun amountChanged(amount: String) {
        // Blocks the button at once, so a total from an older amount can't be submitted during the
        // 700 ms debounce.
        btnProgress.set(true)
        amountSubject.onNext(amount)
    }

    /**
     * Returns the first failing rule in this order, so the order decides which error the user
     * sees.
     */
    fun canPurchaseInit(): ErrorType {
        total = "${ptotal.get()}"
        val amount = "${pamount.get()}"

        if (amount.isNotEmpty() && commissionValue.isNotEmpty() && total.isNotEmpty()) {
            // Checked only when amount, commission and total are all set; if any is empty, the
            // empty-amount rule below catches it.
            if (total.toDouble().toBigDecimal().compareTo(amount.toDouble().toBigDecimal() + commissionValue.toDouble().toBigDecimal()) != 0) return ErrorType.GENERIC_ERROR
        }

        if (total.trim().isEmpty() || amount.trim().isEmpty()) {
            return ErrorType.EMPTY_AMOUNT
        }

        // "3000" gives 3000 % 2000 = 1000, so NOT_DIVISIBLE_BY_2000; "4000" passes.
        if (amount.toInt() % 2000 != 0) return ErrorType.NOT_DIVISIBLE_BY_2000

        if (checkForMinSum.get() && amount.toDouble() < minSum.get()!!) return ErrorType.MIN_SUM

        // Together with the next rule, this rejects totals at or above the balance, then totals
        // within 1 of it. With balance 2150.5 and total 2150.0, the first rule passes but 2151.0 >
        // 2150.5 gives MINIMUM_BALANCE_REMAINDER.
        if (total.toDouble() >= balance) return ErrorType.INSUFFICIENT_SUM

        if ((total.toDouble() + 1) > balance) return ErrorType.MINIMUM_BALANCE_REMAINDER

        if (checkForMaxSum.get() && amount.toDouble() > maxSum.get()!!) return ErrorType.MAX_SUM

        // A recipient phone must be 12 characters for services in PHONE_PREFIX_996_SET, and 10
        // numeric characters for other services. None of this is checked when
        // isRecepientPhoneNumber is false.
        if (serviceId in DorteDorConstants.PHONE_PREFIX_996_SET) {
            if (isRecepientPhoneNumber && recepientId.length != 12) return ErrorType.EMPTY_RECEPIENT_ID
        } else {
            if (isRecepientPhoneNumber && recepientId.length != 10) return ErrorType.EMPTY_RECEPIENT_ID
            if (isRecepientPhoneNumber && !recepientId.matches("-?\\d+(\\.\\d+)?".toRegex())) return ErrorType.EMPTY_RECEPIENT_ID
        }

        // The sender login must be exactly 10 characters that match the numeric pattern.
        if (login.isEmpty() || login.length != 10 || !login.matches("-?\\d+(\\.\\d+)?".toRegex())) return ErrorType.EMPTY_SENDER_ID

        return ErrorType.SUCCESS
    }

    /**
     * A null result raises the error dialog. A limit of null or 0 leaves its check off, and a flag
     * set by an earlier load is never cleared here.
     */
    fun handleAllData(data: ServiceById?) {
        data?.let {
            _onServiceDetailsLoaded.postValue(Event(it))
            if (hashMinSumLimits(it.minValue)) {
                checkForMinSum.set(true)
                minSum.set(it.minValue)
            }
            if (hashMaxSumLimits(it.maxValue)) {
                checkForMaxSum.set(true)
                maxSum.set(it.maxValue)
            }
        } ?: _onErrorWithDialog.postValue(Event(Unit))
    }

    fun handleInitialLoading() {
        // On first load, the first call does nothing and the second resets the counter, leaves
        // pending mode and hides progress.
        val counter = ++initialRequestsCounter
        if (initialLoadPending) {
            if (counter == 2) {
                initialRequestsCounter = 0
                initialLoadPending = false
                progress.set(false)
            }
        } else {
            progress.set(false)
        }
    }

    fun hashMaxSumLimits(data: Int?): Boolean {
        // A zero limit counts as no limit.
        return data != null && data != 0
    }

    fun hashMinSumLimits(data: Int?): Boolean {
        return data != null && data != 0
    }

    fun init() {
        // The raw phone number becomes the sender login that canPurchaseInit() validates.
        pnumber.set(getPhoneMasked(preferences.phoneNumber))
        login = preferences.phoneNumber
        // Subscribed before the loads start, so amounts sent after init() are not lost.
        setUpEditTextObservable()
        loadBalance()
        loadServiceById()
    }

    fun loadBalance() {
        progress.set(true)
        mDisposable.add(dashboardRepository.getBalance(preferences.phoneNumber).subscribe(
            {
                // A missing amount becomes "", which setBalance() turns into 0.0, so every total
                // then fails the INSUFFICIENT_SUM rule.
                setBalance("${it.balance?.currentValue?.amount ?: ""}", it.balance?.currentValue?.text ?: "")
                showBalanceBlock.set(true)
                progress.set(false)
            },
            {
                _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                // On failure, the balance block is hidden, but balance keeps its old value.
                showBalanceBlock.set(false)
                progress.set(false)
            }
        ))
    }

    @SuppressLint("CheckResult")
    fun loadServiceById() {
        // postValue delivers on the main thread, and several posts made before delivery collapse
        // into one reload.
        loadServiceTrigger.postValue(Event(Unit))
    }

    fun onContinueClick() {
        // ptotal starts as "", so this branch is taken unless ptotal was explicitly set to null.
        if (ptotal.get() != null) {
            val result = canPurchaseInit()
            if (result == ErrorType.SUCCESS) {
                _goToConfirmPage.postValue(
                    Event(ServiceFormData().also {
                        it.amount = "${pamount.get()}"
                        // recepientId in the form always carries the sender's own number, while
                        // recepientDisplay may show the other number.
                        it.recepientId = preferences.phoneNumber
                        it.recepientDisplay =
                            if (serviceId in DorteDorConstants.PHONE_PREFIX_996_SET)
                                getPhoneMaskedByCountry(recepientId, CountryCode.KRG)
                            else
                                if (isRecepientPhoneNumber) {
                                    // A "7" is prefixed before masking for KZT display, both here
                                    // and for the sender-number fallback below.
                                    getPhoneMaskedByCountry("7" + recepientId, CountryCode.KZT)
                                } else {
                                    getPhoneMaskedByCountry("7" + preferences.phoneNumber, CountryCode.KZT)
                                }
                        it.commission = commissionValue
                        it.operatorModel = SelectorModel(serviceId.toString(), "")
                        it.totalSum = total
                        it.serviceType = "SIM2ATM"
                    })
                )
            } else _onErrorWithType.postValue(Event(result))
        } else _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
    }

    fun setBalance(amount: String?, amountText: String) {
        balanceText.set(amountText)
        // Text that is not a number gives a balance of 0.0.
        balance = amount?.toDoubleOrNull() ?: 0.0
    }

    override fun onCleared() {
        // Disposes the amount pipeline and any pending balance call, so no callbacks reach this
        // ViewModel after it is cleared.
        mDisposable.clear()
        super.onCleared()
    }
}
