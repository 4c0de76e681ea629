/*
 * Holds the state of a transfer-to-card form as observable fields and one-shot LiveData events:
 * the balance, the typed amount, the fee-inclusive total and the min/max limits. init must run
 * after mainApi is assigned, because it subscribes the debounced amount pipeline that calls
 * mainApi. It also starts the balance load and fires the trigger that fetches the transfer
 * configs. The balance load reports to handleInitialLoading, which counts finished initial
 * requests before hiding progress. onContinueClick validates the form against these values and
 * emits either a confirm-page event or an error type.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2card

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

import my.beeline.hub.data.models.beeline_pay.service.Commission
import my.beeline.hub.data.models.beeline_pay.service.TransferToCardConfigs
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

import retrofit2.Response

class Sim2CardViewModel(
    internal val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService,
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    lateinit var mainApi: API
    lateinit var api: DorteDorAPI
    lateinit var contentResolver: ContentResolver
    /**
     * Counts finished initial requests and is reset to 0 once the second one has reported.
     */
    var initialRequestsCounter = 0

    var balance = 0.0
    private var amountInput: String? = null
    private val userAgent = "mb_android_${packageInfoService.versionName}"
    var mDisposable: CompositeDisposable = CompositeDisposable()

    var btnProgress = ObservableBoolean(false)
    var pamount = ObservableField("")
    var ptotal = ObservableField("")
    var balanceText = ObservableField("")
    var minSum = ObservableField<Int>(0)
    var maxSum = ObservableField<Int>(0)
    var checkForMinSum = ObservableBoolean(false)
    var checkForMaxSum = ObservableBoolean(false)
    var showBalanceBlock = ObservableBoolean(true)
    var commissionValue: String = ""

    private var initialLoading = true

    fun setBalance(amount: String?, amountText: String) {
        balanceText.set(amountText)
        balance = amount?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Carries each raw input from amountChanged into the fee pipeline; as a PublishSubject, it
     * drops values sent before setUpEditTextObservable subscribes.
     */
    private val amountSubject: PublishSubject<String> = PublishSubject.create()

    fun amountChanged(amount: String) {
        btnProgress.set(true)
        amountSubject.onNext(amount)
    }

    private fun setUpEditTextObservable() {
        // Waits 700 ms after the last input and drops empty text. switchMap then drops a pending
        // fee request when a newer amount arrives, so only the latest amount's fee reaches onNext.
        amountSubject.debounce(700, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .switchMap {
                // Remembers the amount being priced so that onNext adds the fee to the same value
                // the fee was requested for.
                amountInput = it
                mainApi.transferToCardFee(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<Commission>> {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(e: Throwable) {
                    // onError ends this subscription, so the pipeline is subscribed again; without
                    // that, no later amount would be priced.
                    setUpEditTextObservable()
                    ptotal.set("")
                    btnProgress.set(true)
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }

                override fun onNext(responseBody: Response<Commission>) {
                    // Only a response without an error body is priced. A missing body or a null
                    // commission leaves ptotal and btnProgress as they are, so btnProgress stays
                    // true.
                    if (responseBody.errorBody() == null) {
                        amountInput?.let { it ->
                            if (it.length != 0) {
                                val commResponse = responseBody.body()
                                commResponse?.let { commBody ->
                                    commBody.commission?.let { result ->
                                        val comVal = result.toDouble()
                                        val roundCom = EditTextUtils.roundAmount(comVal)
                                        val inputVal = it.toDouble()
                                        // The fee is rounded first, and the total is rounded again
                                        // after adding it. The total is therefore built from the
                                        // same rounded fee that is stored in commissionValue.
                                        val roundTotal = EditTextUtils.roundAmount(inputVal + roundCom)
                                        commissionValue = roundCom.toString()
                                        ptotal.set(roundTotal.toString())
                                        _onCommissionChanged.postValue(Event(roundCom.toString()))
                                        btnProgress.set(false)
                                    }
                                }
                            }
                        }
                    } else {
                        ptotal.set("")
                        btnProgress.set(true)
                    }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Each call subscribes another fee pipeline to amountSubject, so calling init more than once
     * would price each amount several times.
     */
    fun init() {
        setUpEditTextObservable()
        loadBalance()
        initTrigger.postValue(Event(Unit))
    }

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>> get() = _onError
    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    private val _onErrorWithDialog = MutableLiveData<Event<Unit>>()
    val onErrorWithDialog: LiveData<Event<Unit>> get() = _onErrorWithDialog
    private val _goToConfirmPage = MutableLiveData<Event<Unit>>()
    val goToConfirmPage: LiveData<Event<Unit>> get() = _goToConfirmPage
    private val _updateLimitField = MutableLiveData<Event<Unit>>()
    val updateLimitField: LiveData<Event<Unit>> get() = _updateLimitField

    private val initTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each initTrigger emission maps to a fresh transferToCardConfigs LiveData, which only starts
     * once this LiveData has an active observer.
     */
    val resourceTransferToCardConfigs: LiveData<Resource<TransferToCardConfigs>> =
        initTrigger.switchMap {
            dorteDorRepository.transferToCardConfigs()
        }

    private val _onCommissionChanged = MutableLiveData<Event<String>>()
    val onCommissionChanged: LiveData<Event<String>> get() = _onCommissionChanged

    // While loading initially, progress is hidden only after the second request has finished.
    fun handleInitialLoading() {
        initialRequestsCounter++
        if (initialLoading) {
            // For example, the first report sets the counter to 1 and progress stays. The second
            // report makes it 2, resets it and clears initialLoading, and after that every call
            // hides progress at once.
            if (initialRequestsCounter == 2) {
                initialRequestsCounter = 0
                initialLoading = false
                progress.set(false)
            }
        } else {
            progress.set(false)
        }
    }

    fun handleLimits(data: TransferToCardConfigs?) {
        // A null or zero limit counts as no limit, so its check flag is left unchanged and may
        // still be true from an earlier call.
        if (hashMinSumLimits(data?.minVal)) {
            checkForMinSum.set(true)
            minSum.set(data?.minVal)
        }
        if (hashMaxSumLimits(data?.maxVal)) {
            checkForMaxSum.set(true)
            maxSum.set(data?.maxVal)
        }
    }

    fun hashMinSumLimits(minVal: Int?) = (minVal != null) && minVal != 0

    fun hashMaxSumLimits(maxVal: Int?) = (maxVal != null) && maxVal != 0

    @SuppressLint("CheckResult")
    fun loadBalance() {
        progress.set(true)
        // Success and failure both call handleInitialLoading, so the counter still advances when
        // the balance request fails.
        dashboardRepository.getBalance(preferences.phoneNumber).subscribe({ response ->
            val amount = (response.balance?.currentValue?.amount)?.toString() ?: ""
            val balance = response.balance?.currentValue?.text ?: ""
            setBalance(amount, balance)
            showBalanceBlock.set(true)
            handleInitialLoading()
        }, {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
            showBalanceBlock.set(false)
            handleInitialLoading()
        })
    }

    fun onContinueClick() {
        val total = "${ptotal.get()}"
        val amount = "${pamount.get()}"

        fun getValidationType(): ErrorType {
            if (amount.isNotEmpty() && commissionValue.isNotEmpty() && total.isNotEmpty()) {
                // compareTo ignores BigDecimal scale, so 102.50 and 102.5 match. A mismatch, such
                // as an amount edited after its fee arrived, returns GENERIC_ERROR.
                if (total.toDouble().toBigDecimal().compareTo(commissionValue.toDouble().toBigDecimal() + amount.toDouble().toBigDecimal()) != 0) {
                    return ErrorType.GENERIC_ERROR
                }
            }

            // The first matching case wins, so MIN_SUM is reported even when funds are short, and
            // MAX_SUM is reported only when funds suffice. For example, with a balance of 100, a
            // total of 100 gives INSUFFICIENT_SUM, 99.5 gives MINIMUM_BALANCE_REMAINDER because
            // 100.5 > 100, and 99 passes both checks.
            return when {
                total.trim().isEmpty() || amount.trim().isEmpty() -> ErrorType.EMPTY_AMOUNT
                checkForMinSum.get() && amount.toDouble() < minSum.get()!! -> ErrorType.MIN_SUM
                total.toDouble() >= balance -> ErrorType.INSUFFICIENT_SUM
                total.toDouble() + 1 > balance -> ErrorType.MINIMUM_BALANCE_REMAINDER
                checkForMaxSum.get() && amount.toDouble() > maxSum.get()!! -> ErrorType.MAX_SUM
                else -> ErrorType.SUCCESS
            }
        }

        val errorType = getValidationType()

        if (errorType == ErrorType.SUCCESS) _goToConfirmPage.postValue(Event(Unit))
        else _onErrorWithType.postValue(Event(errorType))
    }

}
