/*
 * Runs a payment form for one service: it loads the user's balance and the service details, turns
 * typed amounts into a commission and total, checks the form, and emits the data for the confirm
 * page. Typed amounts go through `amountChanged` into an RxJava pipeline that waits out typing,
 * asks `api` for the commission and, through `handleCommission`, fills `ptotal` and
 * `commissionValue`. `canPurchaseInit` then checks those values against each other, the limits and
 * `balance`, and `onContinueClick` packs them into `ServiceFormData`. `api` and `serviceId` must
 * be set before `init` and before the first amount is typed, because the pipeline reads both when
 * it sends a request.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom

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

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.beeline_pay.service.UiFields
import my.beeline.hub.data.models.beeline_pay.service.debt.DebtRequest
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

import retrofit2.Response

class CustomServiceViewModel(
    private val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
): BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * Passed to `getServicesById` together with the stored phone number.
     */
    private val appTag = "mb_android_${packageInfoService.versionName}"
    /**
     * Null when the balance call fails, carries no amount, or carries text that doesn't parse; the
     * two balance checks in `canPurchaseInit` are then skipped.
     */
    var balance: Double? = null
    /**
     * The latest text given to `amountChanged`, used to drop replies computed for an older amount.
     */
    private var pendingAmount: String? = null
    var initialRequestsCounter = 0
    lateinit var mainApi: API
    lateinit var api: DorteDorAPI
    lateinit var contentResolver: ContentResolver

    var mDisposable = CompositeDisposable()
    /**
     * True while the commission for the current amount is unknown; only `handleCommission` sets it
     * to false.
     */
    var btnProgress = ObservableBoolean(true)

    var pnumber = ObservableField("")
    var pamount = ObservableField("")
    var ptotal = ObservableField("")
    var balanceText = ObservableField("")
    /**
     * Starts at 0 and is read only while `checkForMinSum` is set; `maxSum` works the same way with
     * `checkForMaxSum`.
     */
    var minSum = ObservableField<Int?>(0)
    var maxSum = ObservableField<Int?>(0)

    var checkForMinSum = ObservableBoolean(false)
    var checkForMaxSum = ObservableBoolean(false)
    var showCommentField = ObservableBoolean(false)
    var showBalanceBlock = ObservableBoolean(true)
    var showAmountBlock = ObservableBoolean(true)

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>>
        get() = _onError

    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>>
        get() = _onErrorWithType

    private val _onErrorWithDialog = MutableLiveData<Event<Unit>>()
    val onErrorWithDialog: LiveData<Event<Unit>>
        get() = _onErrorWithDialog

    private val _successCommissionCreate = MutableLiveData<Event<Unit>>()
    val successCommissionCreate: LiveData<Event<Unit>>
        get() = _successCommissionCreate

    private val _goToConfirmPage = MutableLiveData<Event<ServiceFormData>>()
    val goToConfirmPage: LiveData<Event<ServiceFormData>>
        get() = _goToConfirmPage

    private val _onBtnTextChanged = MutableLiveData<Event<String>>()
    val onBtnTextChanged: LiveData<Event<String>>
        get() = _onBtnTextChanged

    private val _onCommissionChanged = MutableLiveData<Event<String>>()
    val onCommissionChanged: LiveData<Event<String>>
        get() = _onCommissionChanged

    private val _onServiceDetailsLoaded = MutableLiveData<Event<ServiceById>>()
    val onServiceDetailsLoaded: LiveData<Event<ServiceById>>
        get() = _onServiceDetailsLoaded

    private val _onUiFieldSelected = MutableLiveData<Event<UiFields>>()
    val onUiFieldSelected: LiveData<Event<UiFields>>
        get() = _onUiFieldSelected

    private val _onDebtCheckClick = MutableLiveData<Event<ActionCheckDebt>>()
    val onDebtCheckClick: LiveData<Event<ActionCheckDebt>>
        get() = _onDebtCheckClick

    private val serviceByIdRequest = MutableLiveData<Event<Unit>>()
    /**
     * `switchMap` starts a new repository call each time `serviceByIdRequest` gets a value,
     * reading `serviceId` at that moment, and only while the result has an active observer.
     */
    val resourceServiceById = serviceByIdRequest.switchMap { dorteDorRepository.getServicesById(appTag, preferences.phoneNumber, serviceId) }

    private val debtRequest = MutableLiveData<Event<DebtRequest>>()
    /**
     * `peekContent` reads the request without consuming the event.
     */
    val resourceDebtByServiceName =
        debtRequest.switchMap { dorteDorRepository.getDebtByServiceName(it.peekContent()) }

    var login = ""
    var recepientId = ""
    var total = ""
    var commissionValue = ""
    /**
     * Stays -1 until the caller sets it; it is used in the commission request and in the confirm
     * data.
     */
    var serviceId = -1
    var fenvarioServiceName = ""
    private val amountSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * True until the first two `handleInitialLoading` calls have come in.
     */
    private var initialLoadingPending = true

    private fun setUpEditTextObservable() {
        // With a 700 ms debounce, typing "1", "10" and "100" quickly sends only "100". The filter
        // drops text that isn't a number, such as "" or "1,5". `switchMap` drops the reply to an
        // earlier request once a newer amount arrives, and each reply is paired with the amount it
        // was computed for.
        amountSubject.debounce(700, TimeUnit.MILLISECONDS)
            .filter { it.toDoubleOrNull() != null }
            .switchMap { amount ->
                api.calculateCommission(serviceId.toString(), amount).map { amount to it }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Pair<String, Response<Double?>>> {
                override fun onSubscribe(d: Disposable) {}
                // An Rx chain stops after `onError`, so it is built again here to keep later
                // amounts reaching the server; the total and the button text are also cleared.
                override fun onError(e: Throwable) {
                    setUpEditTextObservable()
                    ptotal.set("")
                    btnProgress.set(true)
                    _onBtnTextChanged.postValue(Event(""))
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }

                override fun onNext(reply: Pair<String, Response<Double?>>) {
                    val (requestedAmount, responseBody) = reply
                    // Retrofit sets `errorBody` only for unsuccessful HTTP responses.
                    if (responseBody.errorBody() == null) {
                        // Only the reply for the amount now in the field sets the commission.
                        if (requestedAmount == pendingAmount && responseBody.body() != null) {
                            handleCommission(responseBody.body()!!, requestedAmount)
                        }
                    } else {
                        // On a server error the total is cleared and the button stays blocked, so
                        // the user has to edit the amount to try again.
                        ptotal.set("")
                        btnProgress.set(true)
                        _onBtnTextChanged.postValue(Event(""))
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Rounds the commission, adds it to the typed amount and rounds the sum again, then shares
     * both figures through the fields and events and unblocks the button.
     */
    private fun handleCommission(commissionAmount: Double, amount: String) {
        val commission = EditTextUtils.roundAmount(commissionAmount)
        val pTotal = EditTextUtils.roundAmount(amount.toDouble() + commission)
        commissionValue = commission.toString()
        ptotal.set(pTotal.toString())
        _onBtnTextChanged.postValue(Event(pTotal.toString()))
        _onCommissionChanged.postValue(Event(commission.toString()))
        _successCommissionCreate.postValue(Event(Unit))
        btnProgress.set(false)
    }

    /**
     * The button is blocked and `pendingAmount` is stored before the amount is emitted, so any
     * reply still in flight for older text fails the match in `onNext`.
     */
    fun amountChanged(amount: String) {
        btnProgress.set(true)
        pendingAmount = amount
        amountSubject.onNext(amount)
    }

    /**
     * The order of the checks decides which error is reported. The local `pendingAmount` comes
     * from `pamount` and hides the field of the same name. The first check compares in BigDecimal
     * that total equals amount plus commission: amount "100", commission "2.5" and total "102.5"
     * pass, while an amount changed after the total was computed returns GENERIC_ERROR.
     */
    fun canPurchaseInit(): ErrorType {
        total = ptotal.get().toString()
        val pendingAmount = pamount.get().toString()
        if (pendingAmount.isNotEmpty() && commissionValue.isNotEmpty() && total.isNotEmpty()) {
            val total = total.toDouble().toBigDecimal()
            val amount = pendingAmount.toDouble().toBigDecimal() + commissionValue.toDouble().toBigDecimal()
            if (total.compareTo(amount) != 0)
                return ErrorType.GENERIC_ERROR
        }
        if (total.trim().isEmpty() || pendingAmount.trim().isEmpty()) {
            return ErrorType.EMPTY_AMOUNT
        }
        if (checkForMinSum.get()) {
            // `minSum` is set whenever this flag is set, in `handleAllData`.
            if (pendingAmount.toDouble() < minSum.get()!!) {
                return ErrorType.MIN_SUM
            }
        }
        // With a balance of 100, a total of 100 gives INSUFFICIENT_SUM, 99.5 gives
        // MINIMUM_BALANCE_REMAINDER because 100.5 > 100, and 99 passes both checks.
        if (balance != null && total.toDouble() >= balance!!) {
            return ErrorType.INSUFFICIENT_SUM
        }
        if (balance != null && total.toDouble() + 1 > balance!!) {
            return ErrorType.MINIMUM_BALANCE_REMAINDER
        }
        if (checkForMaxSum.get()) {
            if (pendingAmount.toDouble() > maxSum.get()!!) {
                return ErrorType.MAX_SUM
            }
        }
        // The login must be exactly ten characters that match the number pattern, such as
        // "0123456789".
        if (login.isEmpty() || login.length != 10 || !login.matches("-?\\d+(\\.\\d+)?".toRegex())) {
            return ErrorType.EMPTY_SENDER_ID
        }
        return ErrorType.SUCCESS
    }

    /**
     * A null response posts the dialog error event. A limit that is null or 0 means no limit, so
     * its flag and value stay untouched.
     */
    fun handleAllData(response: ServiceById?) {
        if (response != null) {
            _onServiceDetailsLoaded.postValue(Event(response))

            if (hashMinSumLimits(response.minValue)) {
                checkForMinSum.set(true)
                minSum.set(response.minValue)
            }
            if (hashMaxSumLimits(response.maxValue)) {
                checkForMaxSum.set(true)
                maxSum.set(response.maxValue)
            }

        } else {
            _onErrorWithDialog.postValue(Event(Unit))
        }
    }

    // The progress is hidden only after both initial requests have finished.
    fun handleInitialLoading() {
        // For example, if the balance reply arrives first the counter becomes 1 and progress stays
        // on; the service details reply makes it 2, and progress is hidden. After that, each call
        // hides progress at once.
        initialRequestsCounter++
        if (initialLoadingPending) {
            if (initialRequestsCounter == 2) {
                initialRequestsCounter = 0
                initialLoadingPending = false
                progress.set(false)
            }
        } else {
            progress.set(false)
        }
    }

    fun hashMaxSumLimits(maxVal: Int?): Boolean {
        return maxVal != null && maxVal != 0
    }

    fun hashMinSumLimits(minVal: Int?): Boolean {
        return minVal != null && minVal != 0
    }

    /**
     * When `serviceData` is passed, it is handled directly and counts as one of the two initial
     * requests; otherwise the details are requested through `serviceByIdRequest`.
     */
    fun init(serviceData: ServiceById?= null) {
        pnumber.set(EditTextUtils.getPhoneMasked(preferences.phoneNumber))
        login = preferences.phoneNumber
        setUpEditTextObservable()
        loadBalance()
        if (serviceData != null) {
            handleAllData(serviceData)
            handleInitialLoading()
        } else
            loadServiceById()
    }

    @SuppressLint("CheckResult")
    fun loadBalance() {
        // Both the success path and the error path call `handleInitialLoading`, so a failed
        // balance call still counts toward the two initial requests.
        progress.set(true)
        dashboardRepository.getBalance(preferences.phoneNumber).subscribe({ response ->

            val balance = response?.balance?.currentValue?.amount?.toString() ?: ""
            val balanceText = response?.balance?.currentValue?.text ?: ""
            setBalance(balance, balanceText)

            showBalanceBlock.set(true)
            handleInitialLoading()
        }, {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
            showBalanceBlock.set(false)
            handleInitialLoading()
        })
    }

    @SuppressLint("CheckResult")
    fun loadServiceById() {
        // `postValue` can be called from any thread; `resourceServiceById` picks the value up on
        // the main thread.
        serviceByIdRequest.postValue(Event(Unit))
    }

    /**
     * `canPurchaseInit` also copies `ptotal` into `total`, which is then sent as `totalSum`.
     */
    fun onContinueClick() {
        if (ptotal.get() != null) {
            val errorType = canPurchaseInit()
            if (errorType == ErrorType.SUCCESS) {
                _goToConfirmPage.postValue(
                    Event(
                        ServiceFormData().apply {
                            amount = pamount.get().toString()
                            commission = commissionValue
                            totalSum = total
                            serviceId = this@CustomServiceViewModel.serviceId.toLong()
                        }
                    )
                )
            } else {
                _onErrorWithType.postValue(Event(errorType))
            }
        } else {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    internal val onRecyclerViewItemClickListener = object : RecyclerItemClickCallback {
        override fun onItemClick(any: Any) {
            // Only `UiFields` and `ActionCheckDebt` items post an event; clicks on other types are
            // ignored.
            if (any is UiFields) {
                _onUiFieldSelected.postValue(Event(any))
            } else if (any is ActionCheckDebt) {
                _onDebtCheckClick.postValue(Event(any))
            }
        }
    }

    fun getOnRecyclerViewItemClickListener(): RecyclerItemClickCallback {
        return onRecyclerViewItemClickListener
    }

    /**
     * Maps each field's `nameId` to its value and stores "" for null or blank values. Fields
     * without a `nameId` are skipped, and a later field with the same `nameId` replaces an earlier
     * one. An empty list still posts a request with an empty map.
     */
    fun onDebtCheck(uiFields: ArrayList<UiFields>) {
        val personalData: HashMap<String, String> = HashMap()
        if (uiFields.isNotEmpty()) {
            for (fields in uiFields) {
                fields.nameId?.let {
                    val value: String? = fields.value
                    if (value.isNullOrBlank()) {
                        personalData[it] = ""
                        return@let
                    }
                    personalData[it] = fields.value!!
                }
            }
        }
        debtRequest.postValue(Event(DebtRequest(fenvarioServiceName, personalData)))
    }

    /**
     * The text is shown as given, while an amount such as "abc" leaves `balance` null.
     */
    fun setBalance(amount: String?, amountText: String) {
        balanceText.set(amountText)
        balance = if (amount != null) { amount.toDoubleOrNull() } else null
    }
}
