/*
 * Drives a screen for sending money from the user's SIM balance to another phone number, combining
 * recipient, operator, amount, commission and balance checks into one confirm request. init fills
 * the sender number, starts the balance and contacts loads and subscribes the amount pipeline;
 * amountChanged and operator changes push amounts into a debounced subject that asks the API for a
 * commission and fills ptotal. Operator lookup runs through the _initLoadingOperator trigger,
 * whose result the view passes back to handleOperatorData or handleOperatorError. onContinueClick
 * validates everything through canPurchaseInit and either emits the confirm form data or an error
 * type. Views observe the ObservableFields and the one-shot Event LiveData streams.
 */
package my.beeline.hub.ui.sim2sim.redesign

import android.annotation.SuppressLint
import android.content.ContentResolver

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.data.models.beeline_pay.SelectorModel
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.beeline_pay.service.OperatorModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.contactNameByPhoneNumber
import my.beeline.hub.utils.getReadContacts

import retrofit2.Response

class Sim2SimRedesignViewModel(
    internal val dorteDorRepository: DorteDorRepository,
    private val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {
    /**
     * Set to 1 by handleOperatorError for the ACTIV_OR_KCELL error code, which narrows
     * populateOperatorsList to the ids "4" and "1"; any other value keeps all six operators.
     */
    var operatorType = 0
    var balance = 0.0
    /**
     * The amount last sent to the commission API, read back in onNext to build the total, so the
     * total matches the amount the commission was computed for.
     */
    private var commissionInput: String? = null
    /**
     * True only after a commission response was applied; amount and operator changes reset it, and
     * getLimitsByMerchantId toggles btnProgress only while it is true.
     */
    private var commissionReady = false
    /**
     * When false, canPurchaseInit skips both balance checks.
     */
    private var balanceLoaded = false
    /**
     * Counts finished startup loads (balance and contacts); the progress indicator is hidden only
     * when it reaches 2 during initial loading.
     */
    private var loadCounter: Int = 0
    private var initialLoading: Boolean = true
    lateinit var api: DorteDorAPI
    lateinit var contentResolver: ContentResolver
    lateinit var mainApi: API
    /**
     * Not read anywhere in this class.
     */
    private val userAgent = "mb_android_${packageInfoService.versionName}"
    var mDisposable: CompositeDisposable = CompositeDisposable()
    var btnProgress = ObservableBoolean(true)
    var pnumber = ObservableField("")
    var pamount = ObservableField("")
    var ptotal = ObservableField("")
    var chosenOperatorName = ObservableField("")
    var balanceText = ObservableField("")
    var displayNameField = ObservableField("")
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
    private val _dataChanged = MutableLiveData<Event<Unit>>()
    val dataChanged: LiveData<Event<Unit>> get() = _dataChanged
    private val _showOperatorsDialog = MutableLiveData<Event<Unit>>()
    val showOperatorsDialog: LiveData<Event<Unit>> get() = _showOperatorsDialog
    private val _goToConfirmPage = MutableLiveData<Event<ServiceFormData>>()
    val goToConfirmPage: LiveData<Event<ServiceFormData>> get() = _goToConfirmPage
    private val _onContactSelected = MutableLiveData<Event<ContactModel>>()
    val onContactSelected: LiveData<Event<ContactModel>> get() = _onContactSelected
    private val _onPhoneCheckForOperator = MutableLiveData<Event<OperatorModel>>()
    val onPhoneCheckForOperator: LiveData<Event<OperatorModel>> get() = _onPhoneCheckForOperator
    private val _showChooseOperatorBlock = MutableLiveData<Event<Unit>>()
    val showChooseOperatorBlock: LiveData<Event<Unit>> get() = _showChooseOperatorBlock
    private val _onCommissionChanged = MutableLiveData<Event<String>>()
    val onCommissionChanged: LiveData<Event<String>> get() = _onCommissionChanged
    private val _onAllContactsPopulated = MutableLiveData<Event<ArrayList<ContactModel>>>()
    val onAllContactsPopulated: LiveData<Event<ArrayList<ContactModel>>> get() = _onAllContactsPopulated
    var choosenOperator = ""
    var recepientId = ""
    var total = ""
    var login = ""
    var commissionValue = ""
    var displayNameChosenByUser = ""
    /**
     * Feeds setUpEditTextObservable; amountChanged, handleOperatorData and onOperatorClick push
     * amounts into it.
     */
    private val amountSubject: PublishSubject<String> = PublishSubject.create<String>()
    var lastPhoneNumber = ""


    /*For setting up rx debounce Observer*/

    private fun setUpEditTextObservable() {
        amountSubject.also {
            it.debounce(700, TimeUnit.MILLISECONDS)
                .filter { amountToBePreviewed -> amountToBePreviewed.isNotEmpty() && amountToBePreviewed.toDouble() >= 50 }
                .switchMap {
                    // Remember the amount the commission is requested for
                    commissionInput = it
                    // Uses the operator id current at emission time, so choosenOperator must be
                    // set before an amount is pushed for the commission to belong to that
                    // operator.
                    api.calculateCommission(choosenOperator, it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<Double?>> {
                    override fun onSubscribe(d: Disposable) {}

                    // An error body clears the total and sets btnProgress back to true; a null
                    // commission or empty commissionInput leaves state unchanged.
                    override fun onNext(t: Response<Double?>) {
                        if (t.errorBody() != null) {
                            ptotal.set("")
                            btnProgress.set(true)
                        } else {
                            val commission = t.body()
                            if (commission != null && commissionInput != null) {
                                if (commissionInput!!.isNotEmpty()) {
                                    val roundedOffAmount =
                                        EditTextUtils.roundAmount(commission)
                                    val amountToShow =
                                        EditTextUtils.roundAmount(commissionInput!!.toDouble() + roundedOffAmount)
                                    commissionValue = roundedOffAmount.toString()
                                    ptotal.set(amountToShow.toString())
                                    commissionReady = true
                                    _onCommissionChanged.postValue(Event(roundedOffAmount.toString()))
                                    btnProgress.set(false)
                                }
                            }
                        }
                    }

                    // An Rx error ends this subscription, so the pipeline is built again on the
                    // same subject to keep later amounts working, then the total is cleared and a
                    // generic error is posted.
                    override fun onError(e: Throwable) {
                        setUpEditTextObservable()
                        ptotal.set("")
                        btnProgress.set(true)
                        _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                    }

                    override fun onComplete() {
                    }

                })
        }
    }

    /**
     * Returns the first failing check in a fixed order, so the operator check wins over amount
     * problems and so on. Example with amount "100", commissionValue "5", total "105": the
     * commission check passes; with balance 105 the result is INSUFFICIENT_SUM, with balance 105.5
     * it is MINIMUM_BALANCE_REMAINDER (106 > 105.5), and with balance 200 the checks move on to
     * maxSum and the ids.
     */
    fun canPurchaseInit(): ErrorType {
        total = ptotal.get().toString()
        val amountEntered = pamount.get().toString()
        var commissionCorrect = true
        if (amountEntered.isNotEmpty() && commissionValue.isNotEmpty() && total.isNotEmpty()) {
            // BigDecimal compareTo ignores scale, so "105.0" and 100 + 5 compare equal; the check
            // runs only when all three strings are non-empty, otherwise it passes.
            commissionCorrect = total.toDouble().toBigDecimal().compareTo(amountEntered.toDouble().toBigDecimal() + commissionValue.toDouble().toBigDecimal()) == 0
        }

        return when {
            choosenOperator.isBlank() -> ErrorType.FALSE_OPERATOR
            !commissionCorrect -> ErrorType.GENERIC_ERROR
            total.trim().isEmpty() || amountEntered.trim().isEmpty() -> ErrorType.EMPTY_AMOUNT
            // minSum and maxSum are only compared when handleLimits enabled the matching flag
            // after a non-zero limit.
            checkForMinSum.get() && total.toDouble() < minSum.get()!! -> ErrorType.MIN_SUM
            balanceLoaded && total.toDouble() >= balance -> ErrorType.INSUFFICIENT_SUM
            balanceLoaded && total.toDouble() + 1 > balance -> ErrorType.MINIMUM_BALANCE_REMAINDER
            checkForMaxSum.get() && total.toDouble() > maxSum.get()!! -> ErrorType.MAX_SUM
            // Recipient and sender ids must both be exactly 10 characters and match the numeric
            // pattern.
            recepientId.isEmpty() || recepientId.length != 10 -> ErrorType.EMPTY_RECEPIENT_ID
            !recepientId.matches("-?\\d+(\\.\\d+)?".toRegex()) -> ErrorType.EMPTY_RECEPIENT_ID
            !login.matches("-?\\d+(\\.\\d+)?".toRegex()) || login.trim().isEmpty() || login.length != 10 -> ErrorType.EMPTY_SENDER_ID
            else -> ErrorType.SUCCESS
        }
    }

    /**
     * Sets the busy state and drops commissionReady at once; the actual commission request follows
     * later, after the debounce.
     */
    fun amountChanged(amount: String) {
        btnProgress.set(true)
        amountSubject.onNext(amount)
        commissionReady = false
    }

    /*For parsing the phone to Generic*/
    fun handleQrPhoneNumber(phoneNumber: String?) {
        // Adds the +7 prefix to the raw QR value, so "NNN" becomes "+7NNN", before the same
        // validation as a picked contact.
        val qrNumber = String.format("+7%s", phoneNumber)
        val contact = ContactModel(phone = qrNumber)
        checkSelectedContact(contact)
    }


    /*RecyclerView item click listener*/
    val onRecyclerViewItemClickListener = object : RecyclerItemClickCallback {
        override fun onItemClick(item: Any) {
            if (item is ContactModel) {
                checkSelectedContact(item)
            }
        }

    }

    /*For checking and handling the selected contact from the contact list
    * to check if its phone number can be parsed*/
    fun checkSelectedContact(contact: ContactModel) {
        // Only a number that parses for the KZT country code reaches onContactSelected; a null or
        // blank parse result posts INCORRECT_NUMBER_FORMAT instead.
        val parsedPhoneNumber = EditTextUtils.parsePhone(contact.phone, CountryCode.KZT)
        if (parsedPhoneNumber == null || parsedPhoneNumber.isBlank()) {
            _onErrorWithType.postValue(Event(ErrorType.INCORRECT_NUMBER_FORMAT))
        } else {
            _onContactSelected.postValue(Event(contact))
        }
    }


    /**
     * Drops commissionReady so the limits request started by the next operator choice does not
     * touch btnProgress.
     */
    fun chooseOperator() {
        _dataChanged.postValue(Event(Unit))
        commissionReady = false
        _showOperatorsDialog.postValue(Event(Unit))
    }

    /**
     * Resetting lastPhoneNumber makes the next updateDisplayName call search again even for the
     * same number.
     */
    fun clearDisplayName() {
        displayNameField.set("")
        lastPhoneNumber = ""
        displayNameChosenByUser = ""
    }


    @SuppressLint("CheckResult")
    fun loadBalance() {
        progress.set(true)
        // Missing amount or text become empty strings; setBalance turns an empty or unparsable
        // amount into 0.0.
        dashboardRepository.getBalance(preferences.phoneNumber)
            .subscribe(
                { response ->
                    val amount: String =
                        if (response.balance?.currentValue?.amount != null) response.balance?.currentValue?.amount.toString() else ""
                    val amountText =
                        if (response.balance?.currentValue?.text != null) response.balance?.currentValue?.text.toString() else ""
                    setBalance(amount, amountText)
                    balanceLoaded = true
                    showBalanceBlock.set(true)
                    loadCounter += 1
                    // During startup this load and populateAllContacts share loadCounter, and
                    // whichever finishes second hides progress; afterwards each load hides it on
                    // its own.
                    if (initialLoading) {
                        if (loadCounter == 2) {
                            loadCounter = 0
                            initialLoading = false
                            progress.set(false)
                        }
                    } else {
                        progress.set(false)
                    }
                }, {
                    // Marking the balance as not loaded makes canPurchaseInit skip both balance
                    // checks instead of comparing against a stale or zero balance.
                    _onErrorWithType.postValue(Event(ErrorType.BALANCE_NOT_RETRIEVED))
                    balanceLoaded = false
                    showBalanceBlock.set(false)
                    loadCounter += 1
                    if (initialLoading) {
                        if (loadCounter == 2) {
                            loadCounter = 0
                            initialLoading = false
                            progress.set(false)
                        }
                    } else {
                        progress.set(false)
                    }
                })
    }

    fun setBalance(amount: String?, amountText: String) {
        balanceText.set(amountText)
        balance = if (amount == null) {
            0.0
        } else {
            amount.toDoubleOrNull() ?: 0.0
        }
    }

    /**
     * Does nothing when the phone equals the last one handled, which avoids repeated contact
     * lookups. For a new non-blank phone, a name chosen by the user takes precedence over a lookup
     * in the device contacts; a blank phone clears the name.
     */
    fun updateDisplayName(phoneToSearch: String = "", clearDisplayName: Boolean = false) {
        if (clearDisplayName) {
            clearDisplayName()
        } else if (lastPhoneNumber != phoneToSearch) {
            if (!phoneToSearch.isBlank()) {
                //Let's see if we have a mutual name already set, otherwise, search in contacts
                if (!displayNameChosenByUser.isBlank()) {
                    displayNameField.set(displayNameChosenByUser)
                } else {
                    displayNameField.set(contactNameByPhoneNumber(phoneToSearch, contentResolver))
                }
            } else {
                displayNameField.set("")
            }
            lastPhoneNumber = phoneToSearch
        }
    }

    /*For loading the balance and populating contacts*/
    fun init() {
        // contentResolver and api must already be set, since populateAllContacts and the amount
        // pipeline use them; the sender number saved in login is later checked by canPurchaseInit.
        pnumber.set(EditTextUtils.getPhoneMasked(preferences.phoneNumber))
        login = preferences.phoneNumber
        loadBalance()
        populateAllContacts()
        setUpEditTextObservable()
    }

    @SuppressLint("CheckResult")
    fun getOperatorByPhone() {
        progress.set(true)
        btnProgress.set(true)
        choosenOperator = ""
        showCommentField.set(false)
        _initLoadingOperator.postValue(Event(Unit))
    }

    /**
     * Both branches show the manual operator selection; the exception code only decides whether
     * the list is narrowed through operatorType.
     */
    fun handleOperatorError(e: Exception?) {
        commissionReady = false
        if (e is DorteDorApiException
            && e.error?.exceptionCode == "ACTIV_OR_KCELL"
        ) {
            operatorType = 1
            _showChooseOperatorBlock.postValue(Event(Unit))
            progress.set(false)
            btnProgress.set(false)
        } else {
            operatorType = 0
            _showChooseOperatorBlock.postValue(Event(Unit))
            progress.set(false)
            btnProgress.set(false)
        }
    }

    /**
     * A result without id or name falls back to manual selection. With a valid operator, a
     * non-empty amount is sent again so the commission is recomputed for this operator.
     */
    fun handleOperatorData(it: OperatorModel?) {
        progress.set(false)
        btnProgress.set(false)
        if (it == null || it.id == null || it.name == null) {
            _showChooseOperatorBlock.postValue(Event(Unit))
        } else {
            choosenOperator = it.id.toString()
            _onPhoneCheckForOperator.postValue(Event(it))
            val amount = pamount.get()
            if (amount != null && choosenOperator.length > 0 && amount.length > 0) {
                btnProgress.set(true)
                amountSubject.onNext(amount)
            }
        }
    }

    /**
     * A null total posts GENERIC_ERROR; otherwise the form data is built only when canPurchaseInit
     * returns SUCCESS, and its failing type is posted.
     */
    fun onContinueClick() {
        val total = ptotal.get()
        return if (total != null) {
            val confirmResult = canPurchaseInit()
            if (confirmResult == ErrorType.SUCCESS) {
                val operatorModel = SelectorModel(choosenOperator, chosenOperatorName.get().toString())
                val serviceFormData = ServiceFormData()
                serviceFormData.amount = pamount.get().toString()
                serviceFormData.recepientId = recepientId
                serviceFormData.recepientDisplay = EditTextUtils.getPhoneMasked(recepientId)
                serviceFormData.commission = commissionValue
                serviceFormData.operatorModel = operatorModel
                serviceFormData.totalSum = total
                serviceFormData.serviceType = "SIM2SIM"
                _goToConfirmPage.postValue(Event(serviceFormData))
            } else {
                _onErrorWithType.postValue(Event(confirmResult))
            }
        } else {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    /**
     * The operator id is set before the amount is pushed so the commission request uses the new
     * operator; limits are reloaded and the comment field is shown or hidden for the same id.
     */
    fun onOperatorClick(operator: SelectorModel) {
        _dataChanged.postValue(Event(Unit))
        commissionReady = false
        choosenOperator = operator.id
        chosenOperatorName.set(operator.name)
        val amount = pamount.get()
        if (amount != null && choosenOperator.length > 0 && amount.length > 0) {
            btnProgress.set(true)
            amountSubject.onNext(amount)
        }
        getLimitsByMerchantId(operator.id)
        showCommentFieldForBeeline(operator.id)
    }

    @SuppressLint("CheckResult")
    fun getLimitsByMerchantId(id: String) {
        // Limits of the previous operator are cleared first, so a failed or empty response leaves
        // both min and max checks off.
        resetLimits()
        if (commissionReady) {
            btnProgress.set(true)
        }
        dorteDorRepository.getServiceLimitsById(id)
            .subscribe(
                {
                    val minLimit = it.body()?.minVal
                    val maxLimit = it.body()?.maxVal
                    // A null body gives null limits, which handleLimits treats as no limit.
                    handleLimits(minLimit, maxLimit)
                    if (commissionReady) {
                        btnProgress.set(false)
                    }
                },
                {
                    if (commissionReady) {
                        btnProgress.set(false)
                    }
                })
    }

    /**
     * A missing or zero limit keeps its check disabled, so 0 means no limit rather than a bound of
     * 0.
     */
    fun handleLimits(minLimit: Int?, maxLimit: Int?) {
        if (hashMinSumLimits(minLimit)) {
            checkForMinSum.set(true)
            minSum.set(minLimit)
        }

        if (hashMaxSumLimits(maxLimit)) {
            checkForMaxSum.set(true)
            maxSum.set(maxLimit)
        }
    }

    fun hashMaxSumLimits(maxLimit: Int?) = maxLimit != null && maxLimit.toInt() != 0


    fun hashMinSumLimits(minLimit: Int?) = minLimit != null && minLimit.toInt() != 0


    fun resetLimits() {
        minSum.set(0)
        maxSum.set(0)
        checkForMaxSum.set(false)
        checkForMinSum.set(false)
    }

    /**
     * Each posted event restarts the operator lookup through switchMap; the lookup runs only while
     * resourceGetOperatorByPhone has an active observer.
     */
    val _initLoadingOperator = MutableLiveData<Event<Unit>>()

    val resourceGetOperatorByPhone: LiveData<Resource<OperatorModel>> =
        _initLoadingOperator.switchMap {
            dorteDorRepository.getOperatorByPhone(recepientId)
        }

    /**
     * With operatorType 1 only ids "4" and "1" are listed; otherwise all six. The entry whose id
     * equals choosenOperator is marked selected, and at most one entry is marked.
     */
    fun populateOperatorsList(): ArrayList<SelectorModel> {
        val operatorsList = ArrayList<SelectorModel>()
        if (operatorType != 1) {
            operatorsList.add(SelectorModel("200", "Beeline"))
        }
        operatorsList.add(SelectorModel("4", "Activ"))
        operatorsList.add(SelectorModel("1", "Kcell"))
        if (operatorType != 1) {
            operatorsList.add(SelectorModel("120", "Altel"))
        }
        if (operatorType != 1) {
            operatorsList.add(SelectorModel("3", "Tele2"))
        }
        if (operatorType != 1) {
            operatorsList.add(SelectorModel("604", "izi"))
        }

        for (item in operatorsList) {
            if (item.id == choosenOperator) {
                item.isSelected = true
                break
            }
        }
        return operatorsList
    }

    fun showCommentFieldForBeeline(id: String) {
        // "200" is the id paired with "Beeline" in populateOperatorsList.
        if (id == "200") {
            showCommentField.set(true)
        } else {
            showCommentField.set(false)
        }
    }

    /*This is for populating the contacts in the list*/

    @SuppressLint("MissingPermission")
    fun populateAllContacts() {
        progress.set(true)
        // Reads the contacts on the io scheduler and delivers them on the main thread; both
        // outcomes count toward loadCounter so startup progress still ends when reading the
        // contacts fails.
        Single.create<ArrayList<ContactModel>> { it.onSuccess(getReadContacts(contentResolver)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ArrayList<ContactModel>> {

                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {
                    loadCounter += 1
                    if (initialLoading) {
                        if (loadCounter == 2) {
                            loadCounter = 0
                            initialLoading = false
                            progress.set(false)
                        }
                    } else {
                        progress.set(false)
                    }
                }

                // Contacts are posted before the counter update, so the list reaches observers
                // even while the balance load is still running.
                override fun onSuccess(contacts: ArrayList<ContactModel>) {
                    _onAllContactsPopulated.postValue(Event(contacts))
                    loadCounter += 1
                    if (initialLoading) {
                        if (loadCounter == 2) {
                            loadCounter = 0
                            initialLoading = false
                            progress.set(false)
                        }
                    } else {
                        progress.set(false)
                    }
                }
            })
    }
}
