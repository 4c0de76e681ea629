/*
 * Drives a screen for paying an FTTB service from the user's phone balance, through two reactive
 * pipelines and two startup requests. Typed amounts go through amountChanged into a debounced
 * subject that asks the API for a commission and then fills in the total and the button text;
 * logins go through getFttbDetails into a second subject that fetches account details. The balance
 * request and the service data both report to handleInitialLoading, which clears the progress flag
 * once both are done. onContinueClick runs the checks in canPurchaseInit and either posts a
 * confirm-page form or posts an error type, each as a one-shot Event.
 */
package my.beeline.hub.ui.beeline_pay_services.service.fttb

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
import my.beeline.hub.data.models.beeline_pay.service.FttbAccountInfoResponse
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
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import retrofit2.Response

class FttbVelviViaViewModel(
    private val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * Sent as the user agent with the service-by-id request, built from the installed version
     * name.
     */
    private val userAgent = "mb_android_" + packageInfoService.versionName
    /**
     * Must be assigned before the first amount or login is emitted, because the pipelines only
     * call it inside switchMap.
     */
    lateinit var api: DorteDorAPI
    /**
     * Holds the subscriptions of both pipelines; init and onCleared clear it, and each error
     * handler adds its new subscription back.
     */
    var mDisposable: CompositeDisposable = CompositeDisposable()

    lateinit var mainApi: API
    lateinit var contentResolver: ContentResolver

    /**
     * Startup state: the counter must reach 2, one each for the balance and the service data,
     * before progress is first cleared.
     */
    private var initialLoading = true

    var initialRequestsCounter = 0
    /**
     * True keeps the button in its progress state; only a commission reply that matches the
     * current amount sets it to false.
     */
    var btnProgress: ObservableBoolean = ObservableBoolean(true)
    /**
     * Latest typed amount, used to drop commission replies for older amounts.
     */
    private var amountInput: String? = null

    var pnumber: ObservableField<String> = ObservableField("")
    var pamount: ObservableField<String> = ObservableField("")
    var ptotal: ObservableField<String> = ObservableField("")
    var balanceText: ObservableField<String> = ObservableField("")
    /**
     * Each limit applies only while its check flag is true, and handleAllData sets a flag only for
     * a non-zero limit.
     */
    var minSum: ObservableField<Int> = ObservableField(0)
    var maxSum: ObservableField<Int> = ObservableField(0)
    var checkForMinSum: ObservableBoolean = ObservableBoolean(false)
    var checkForMaxSum: ObservableBoolean = ObservableBoolean(false)
    var showCommentField: ObservableBoolean = ObservableBoolean(false)
    var showBalanceBlock: ObservableBoolean = ObservableBoolean(true)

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
    private val _onDetailsChanged = MutableLiveData<Event<FttbAccountInfoResponse?>>()
    val onDetailsChanged: LiveData<Event<FttbAccountInfoResponse?>> get() = _onDetailsChanged

    /**
     * A PublishSubject keeps no values, so amounts emitted before setUpEditTextObservable
     * subscribes are lost.
     */
    private val amountSubject = PublishSubject.create<String>()
    var countryCode: CountryCode = CountryCode.KZT

    /**
     * Stays 0.0 until a balance parses, and any non-negative total then fails with
     * INSUFFICIENT_SUM.
     */
    var balance = 0.0
    private val serviceByIdRequest = MutableLiveData<Event<Unit>>()

    /**
     * Each request posted by loadServiceById reruns the repository call with the serviceId current
     * at that moment, and only while something observes this LiveData.
     */
    val resourceServiceById: LiveData<Resource<ServiceById>> = serviceByIdRequest.switchMap {
        dorteDorRepository.getServicesById(userAgent, preferences.phoneNumber, serviceId)
    }

    private var serviceTitle = ""

    /**
     * Blank logins are dropped, and switchMap discards an unfinished details request when a newer
     * login arrives.
     */
    fun subscribeFttbDetails() {
        loginSubject.filter { it.isNotEmpty() }
            .switchMap { api.getFttbDetails(it) }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<FttbAccountInfoResponse?>> {

                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                override fun onNext(responseBody: Response<FttbAccountInfoResponse?>) {
                    _onDetailsChanged.postValue(Event(responseBody.body()))
                }

                override fun onError(e: Throwable) {
                    // An error ends the Rx chain, so the pipeline subscribes again; the null Event
                    // then lets the view clear the old details.
                    subscribeFttbDetails()
                    _onDetailsChanged.postValue(Event(null))
                }

                override fun onComplete() {

                }

            })
    }


    /**
     * Only an amount followed by 700 ms of quiet is sent: typing "1", "10" and "100" in quick
     * succession gives one request, for "100". Each reply is paired with its amount so stale
     * replies can be spotted.
     */
    fun setUpEditTextObservable() {
        amountSubject
            .debounce(700, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .switchMap { amount -> api.calculateCommission(serviceId.toString(), amount).map { amount to it } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Pair<String, Response<Double?>>> {

                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                override fun onNext(reply: Pair<String, Response<Double?>>) {
                    val (requestedAmount, responseBody) = reply
                    // A reply for an amount that has changed since is dropped.
                    if (requestedAmount != amountInput) return
                    // Retrofit fills errorBody only for unsuccessful HTTP responses, so this
                    // branch handles a successful reply.
                    if (responseBody.errorBody() == null) {
                        amountInput?.let { amount ->
                            responseBody.body()?.let { body ->
                                if (amount.isNotEmpty()) {
                                    // For an amount of "100" and a commission of 1.5 that rounding
                                    // leaves as is, commissionValue becomes "1.5", and the total
                                    // and button text become "101.5".
                                    val resultSum = EditTextUtils.roundAmount(body)
                                    val resultSumWithAmount =
                                        EditTextUtils.roundAmount(amount.toDouble() + resultSum)
                                    commissionValue = resultSum.toString()
                                    ptotal.set("$resultSumWithAmount")
                                    _onBtnTextChanged.postValue(Event(resultSumWithAmount.toString()))
                                    _onCommissionChanged.postValue(Event(resultSum.toString()))
                                    _successCommissionCreate.postValue(Event(Unit))
                                    btnProgress.set(false)
                                }
                            }
                        }
                    } else {
                        // An HTTP error clears the total and keeps the button in progress, so
                        // Continue has nothing to submit.
                        ptotal.set("")
                        btnProgress.set(true)
                        _onBtnTextChanged.postValue(Event(""))
                    }
                }

                override fun onError(e: Throwable) {
                    // Resubscribes because the error ended the chain; the user also sees a generic
                    // error.
                    setUpEditTextObservable()
                    ptotal.set("")
                    btnProgress.set(true)
                    _onBtnTextChanged.postValue(Event(""))
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }

                override fun onComplete() = Unit
            })
    }

    var recepientId: String = ""
    var login: String = ""
    var commissionValue: String = ""
    var isRecepientPhoneNumber = false
    var total: String = ""
    var serviceId: Int = -1

    /**
     * amountInput is set before the emit so the reply check compares against this value. An empty
     * amount is filtered out, so the button stays in progress.
     */
    fun amountChanged(amount: String) {
        //always when amount changed,button will be in progress state
        btnProgress.set(true)
        amountInput = amount
        amountSubject.onNext(amount)
    }

    private val loginSubject = PublishSubject.create<String>()

    /**
     * Emissions made before init has called subscribeFttbDetails are lost.
     */
    fun getFttbDetails(fttbLogin: String) {
        loginSubject.onNext(fttbLogin)
    }

    /**
     * Checks run in a fixed order, and the first one that fails decides the error type.
     */
    fun canPurchaseInit(): ErrorType {
        total = "${ptotal.get()}"
        val amount = "${pamount.get()}"
        //checking correctness
        if (amount.isNotEmpty() && commissionValue.isNotEmpty() && total.isNotEmpty()) {
            // The BigDecimal compareTo ignores scale, so "101.50" equals 100 + 1.5. Any mismatch
            // means the total is out of date for the current amount or commission.
            if (total.toDouble().toBigDecimal().compareTo(commissionValue.toDouble().toBigDecimal() + amount.toDouble().toBigDecimal()) != 0) {
                return ErrorType.GENERIC_ERROR
            }
        }
        if (total.trim().isEmpty() || amount.trim().isEmpty()) return ErrorType.EMPTY_AMOUNT
        if (checkForMinSum.get()) {
            if (total.toDouble() < minSum.get()!!) return ErrorType.MIN_SUM
        }
        // The total must be strictly below the balance.
        if (total.toDouble() >= balance) return ErrorType.INSUFFICIENT_SUM
        // At least 1 must remain. With a balance of 500, a total of 499.5 fails (500.5 > 500),
        // while 499 passes.
        if (total.toDouble() + 1 > balance) return ErrorType.MINIMUM_BALANCE_REMAINDER
        if (checkForMaxSum.get()) {
            if (total.toDouble() > maxSum.get()!!) return ErrorType.MAX_SUM
        }
        //если в SET есть такой айди и в переменной айди есть значение,то проверяй длина 12,
        // если длина меньше или больше, то ошибка
        if (DorteDorConstants.PHONE_PREFIX_996_SET.contains(serviceId)) {
            // Phone-number recipients of 996-prefix services must be exactly 12 characters.
            if (isRecepientPhoneNumber && recepientId.length != 12) {
                return ErrorType.EMPTY_RECEPIENT_ID
            }
        } else {
            if (isRecepientPhoneNumber && recepientId.length != 10) {
                return ErrorType.EMPTY_RECEPIENT_ID
            }
            // The pattern allows an optional minus and a decimal part; together with the length
            // check, the recipient must be a 10-character number.
            if (isRecepientPhoneNumber && !recepientId.matches("-?\\d+(\\.\\d+)?".toRegex())) {
                return ErrorType.EMPTY_RECEPIENT_ID
            }
        }

        if (login.isEmpty()) return ErrorType.EMPTY_SENDER_ID
        // login comes from the stored phone number in init and must be a 10-character number.
        if (login.length != 10 || !login.matches("-?\\d+(\\.\\d+)?".toRegex())) return ErrorType.EMPTY_SENDER_ID
        // Apart from phone-number recipients of 996-prefix services, which are checked for 12
        // characters above, every recipient must end up with exactly 10 characters.
        if (!(DorteDorConstants.PHONE_PREFIX_996_SET.contains(serviceId) && isRecepientPhoneNumber) &&
            recepientId.length != 10
        ) return ErrorType.EMPTY_RECEIVER_LOGIN
        return ErrorType.SUCCESS
    }

    /**
     * A null or 0 limit means no limit.
     */
    fun hashMinSumLimits(minVal: Int?): Boolean {
        return minVal != null && minVal != 0
    }

    fun hashMaxSumLimits(maxVal: Int?): Boolean {
        return maxVal != null && maxVal != 0
    }


    /**
     * Disposes both pipelines along with the ViewModel.
     */
    override fun onCleared() {
        mDisposable.clear()
        super.onCleared()
    }

    /**
     * With serviceData given, that data counts as one of the two startup completions at once.
     * Otherwise loadServiceById only posts a request, and handleInitialLoading is not called here
     * on that path.
     */
    fun init(serviceData: ServiceById? = null) {
        pnumber.set(EditTextUtils.getPhoneMasked(preferences.phoneNumber))
        login = preferences.phoneNumber
        // Clearing first keeps a repeated init from leaving duplicate pipelines subscribed.
        mDisposable.clear()
        setUpEditTextObservable()
        subscribeFttbDetails()
        loadBalance()
        if (serviceData != null) {
            handleAllData(serviceData)
            handleInitialLoading()
        } else {
            loadServiceById()
        }
    }

    @SuppressLint("CheckResult")
    fun loadBalance() {
        progress.set(true)
        val phone = preferences.phoneNumber

        dashboardRepository.getBalance(phone)
            .subscribe(
                { dashboardResponse ->
                    val amount = dashboardResponse.balance?.currentValue?.amount?.toString() ?: ""
                    val amountText = dashboardResponse.balance?.currentValue?.text ?: ""

                    setBalance(amount, amountText)
                    showBalanceBlock.set(true)
                    handleInitialLoading()
                }, { _ ->
                    showBalanceBlock.set(false)
                    handleInitialLoading()
                }
            )
    }

    @SuppressLint("CheckResult")
    fun loadServiceById() {
        serviceByIdRequest.postValue(Event(Unit))
    }

    /**
     * Flags are only ever set to true here, so a later response without a limit does not switch
     * off an earlier check. A null response posts the error dialog.
     */
    fun handleAllData(response: ServiceById?) {
        if (response != null) {
            if (hashMinSumLimits(response.minValue)) {
                checkForMinSum.set(true)
                minSum.set(response.minValue)
            }
            if (hashMaxSumLimits(response.maxValue)) {
                checkForMaxSum.set(true)
                maxSum.set(response.maxValue)
            }
            if (response.title != null) {
                serviceTitle = response.title.toString()
            }
        } else {
            _onErrorWithDialog.postValue(Event(Unit))
        }
    }

    /**
     * Example: the balance arrives and the counter goes to 1, with progress still shown. The
     * service data makes it 2, which resets the counter and clears progress. After startup, every
     * call clears progress at once.
     */
    fun handleInitialLoading() {
        initialRequestsCounter++
        if (initialLoading) {
            if (initialRequestsCounter == 2) {
                initialRequestsCounter = 0
                initialLoading = false
                progress.set(false)
            }
        } else {
            progress.set(false)
        }
    }

    /**
     * A null total skips validation and posts a generic error.
     */
    fun onContinueClick() {
        ptotal.get()?.let {
            val errorType = canPurchaseInit()
            if (errorType == ErrorType.SUCCESS) {
                val model = SelectorModel(serviceId.toString(), "")
                val form = ServiceFormData()
                form.amount = "${pamount.get()}"
                form.recepientId = recepientId
                //format recipient number for display by country
                var recepientDisplay = recepientId
                // Recipients of 996-prefix services are masked as KRG numbers. Other phone
                // recipients get a "7" prefix and a KZT mask, and non-phone recipients are shown
                // as entered.
                if (DorteDorConstants.PHONE_PREFIX_996_SET.contains(serviceId)) {
                    recepientDisplay = EditTextUtils.getPhoneMaskedByCountry(recepientId, CountryCode.KRG)
                } else {
                    if (isRecepientPhoneNumber) {
                        recepientDisplay = EditTextUtils.getPhoneMaskedByCountry("7$recepientId", CountryCode.KZT)
                    }
                }
                form.recepientDisplay = recepientDisplay
                form.commission = commissionValue
                form.operatorModel = model
                // total was captured from ptotal by canPurchaseInit just above.
                form.totalSum = total
                form.serviceName = serviceTitle
                _goToConfirmPage.postValue(Event(form))
            } else {
                _onErrorWithType.postValue(Event(errorType))
            }
        } ?: run {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }

    }

    /**
     * An amount that is null or does not parse as a number leaves balance at 0.0, which blocks
     * every payment in canPurchaseInit.
     */
    fun setBalance(amount: String?, amountText: String) {
        balanceText.set(amountText)
        balance = amount?.toDoubleOrNull() ?: 0.0
    }
}
