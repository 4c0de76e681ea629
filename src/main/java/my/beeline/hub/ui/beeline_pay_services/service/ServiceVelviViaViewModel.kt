/*
 * Drives a payment form for one service. It loads the user's balance and the service's limits,
 * recalculates the commission as the user types an amount, and validates the form before passing a
 * filled ServiceFormData to the confirm page. Typed amounts go through an Rx pipeline that waits
 * 700 ms, asks the API for the commission and writes the totals back to the observable fields.
 * Both the balance load and the service load call handleInitialLoading, so the progress indicator
 * hides only after both have finished. The api, contentResolver and serviceId fields must be set
 * before init, and before any amount is typed or a contact is picked.
 */
package my.beeline.hub.ui.beeline_pay_services.service

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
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
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.contactNameByPhoneNumber
import retrofit2.Response

class ServiceVelviViaViewModel(
    private val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(
    preferences, packageInfoService
) {

    var isRecepientPhoneNumber = false

    /**
     * Parsed from the balance response by setBalance. It is only used in checks once balanceLoaded
     * is true.
     */
    var balance: Double = 0.0
    /**
     * The amount most recently passed to amountChanged. A commission reply is applied only if it
     * was requested for this exact string.
     */
    private var commissionAmount: String? = null

    lateinit var api: DorteDorAPI
    lateinit var mainApi: API
    lateinit var contentResolver: ContentResolver

    /**
     * Stays false when the balance request fails, so canPurchaseInit then skips both balance
     * checks.
     */
    private var balanceLoaded = false
    var initialRequestsCounter = 0
    /**
     * Sent with each getServicesById request, e.g. "mb_android_" followed by the app's
     * versionName.
     */
    private val clientTag: String = "mb_android_" + packageInfoService.versionName
    var mDisposable = CompositeDisposable()
    /**
     * True while no valid commission has been received, e.g. while a request is pending or after
     * an error; it is set to false only by a successful commission reply.
     */
    var btnProgress: ObservableBoolean = ObservableBoolean(true)

    var pnumber = ObservableField("")
    var pamount = ObservableField("")
    var ptotal = ObservableField("")
    var balanceText = ObservableField("")
    var minSum = ObservableField(0)
    var maxSum = ObservableField(0)
    var checkForMinSum = ObservableBoolean(false)
    var checkForMaxSum = ObservableBoolean(false)
    var showCommentField = ObservableBoolean(false)
    var showBalanceBlock = ObservableBoolean(true)
    private var initialLoading = true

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

    private val _onContactSelected = MutableLiveData<Event<ArrayList<String>>>()
    val onContactSelected: LiveData<Event<ArrayList<String>>> get() = _onContactSelected

    private val _onBtnTextChanged = MutableLiveData<Event<String>>()
    val onBtnTextChanged: LiveData<Event<String>> get() = _onBtnTextChanged

    private val _onCommissionChanged = MutableLiveData<Event<String>>()
    val onCommissionChanged: LiveData<Event<String>> get() = _onCommissionChanged

    private val _onServiceDetailsLoaded = MutableLiveData<Event<ServiceById>>()
    val onServiceDetailsLoaded: LiveData<Event<ServiceById>> get() = _onServiceDetailsLoaded

    private val _onUpdateDisplayName = MutableLiveData<Event<String>>()
    val onUpdateDisplayName: LiveData<Event<String>> get() = _onUpdateDisplayName

    private val loadServiceTrigger = MutableLiveData<Event<Unit>>()

    /**
     * The lookup runs once for each trigger posted by loadServiceById, using the serviceId at that
     * moment. As with any switchMap LiveData, nothing is fetched until something observes it.
     */
    val resourceServiceById: LiveData<Resource<ServiceById>> = loadServiceTrigger.switchMap {
        dorteDorRepository.getServicesById(
            clientTag, preferences.phoneNumber, serviceId
        )
    }

    var countryCode: CountryCode = CountryCode.KZT

    var recepientId = ""
    var receipientDisplay = ""
    var total = ""
    var login = ""
    /**
     * Holds the commission returned by the API, as a string; canPurchaseInit checks the total
     * against amount plus this value.
     */
    var commissionValue: String = ""
    /**
     * Stays -1 until the screen sets it, and is sent as the service id in commission and service
     * requests.
     */
    var serviceId = -1

    private val amountSubject = PublishSubject.create<String>()
    private var commissionDisposable: Disposable? = null

    var lastPhoneNumber: String = ""
    private var displayName: String? = ""

    private fun setUpEditTextObservable() {
        // Reads like a pipeline: amountChanged feeds it, and each amount must stay unchanged for
        // 700 ms. Non-numeric text is dropped, so btnProgress then stays true. switchMap cancels
        // an unfinished commission request when a newer amount arrives.
        amountSubject
            .debounce(700, TimeUnit.MILLISECONDS)
            .filter { amount -> amount.toDoubleOrNull() != null } // проверка для чисел
            .switchMap { data -> api.calculateCommission(serviceId.toString(), data).map { data to it } }
            .subscribeOn(Schedulers.io()) // ипользуй background thread
            .observeOn(AndroidSchedulers.mainThread()) // ответ отправляет обратно в главный поток
            .subscribe(object : Observer<Pair<String, Response<Double?>>> {
                override fun onSubscribe(d: Disposable) {
                    // Calling this method again, for example after an error or a second init,
                    // replaces the earlier subscription in the composite. Only the newest
                    // subscription is tracked.
                    commissionDisposable?.let { mDisposable.remove(it) }
                    commissionDisposable = d
                    mDisposable.add(d)
                }

                override fun onNext(result: Pair<String, Response<Double?>>) {
                    val (requestedAmount, responseBody) = result
                    // A reply for an amount the user has since changed is dropped.
                    if (requestedAmount != commissionAmount) return
                    if (responseBody.errorBody() == null) {
                        // Despite the local names, the server value is the commission: for amount
                        // "1000" and a reply of 15.0, commissionValue becomes "15.0" and ptotal
                        // becomes "1015.0". Both values are passed through
                        // EditTextUtils.roundAmount.
                        var total = 0.0
                        var commission = 0.0
                        if (commissionAmount != null && responseBody.body() != null && commissionAmount?.isNotEmpty() == true) {
                            total = EditTextUtils.roundAmount(responseBody.body()!!)
                            commission = total + commissionAmount!!.toDouble()
                            commission = EditTextUtils.roundAmount(commission)
                            this@ServiceVelviViaViewModel.commissionValue = total.toString()

                            ptotal.set(commission.toString())
                            _onBtnTextChanged.postValue(Event(commission.toString()))
                            _onCommissionChanged.postValue(Event(total.toString()))
                            _successCommissionCreate.postValue(Event(Unit))
                            btnProgress.set(false)
                        }
                    } else {
                        // An HTTP error reply clears the total and keeps the button in its
                        // progress state, so the form cannot continue with an old total.
                        ptotal.set("")
                        btnProgress.set(true)
                        _onBtnTextChanged.postValue(Event(""))
                    }
                }

                override fun onError(e: Throwable) {
                    // An error ends the Rx chain, so the pipeline is subscribed again here, or
                    // later amounts would get no commission.
                    setUpEditTextObservable()
                    ptotal.set("")
                    btnProgress.set(true)
                    _onBtnTextChanged.postValue(Event(""))
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }

                override fun onComplete() {}
            })
    }

    fun amountChanged(amount: String) {
        // Locks the button until a reply for this amount arrives. Storing commissionAmount first
        // lets onNext ignore replies for older amounts.
        btnProgress.set(true)
        commissionAmount = amount
        amountSubject.onNext(amount)
    }

    //checking for empty amounts, sum limits, balance and wrong sender ID
    fun canPurchaseInit(): ErrorType {
        // Checks run in a fixed order and the first failure is returned. Consistency comes first,
        // then empty fields, min sum, balance, max sum, recipient and sender.
        this.total = ptotal.get().toString()
        val amountTem: String = pamount.get().toString()
        // When all three values are present, the total must equal amount plus commission exactly,
        // compared as BigDecimal. For example, 100 + 1.5 must give a total of "101.5", otherwise
        // GENERIC_ERROR. If any of them is empty, this check is skipped.
        if (amountTem.isEmpty() || commissionValue.isEmpty() || total.isEmpty()) {
        } else if (total.toDouble().toBigDecimal().compareTo(amountTem.toDouble().toBigDecimal() + commissionValue.toDouble().toBigDecimal()) != 0) {
            return ErrorType.GENERIC_ERROR
        }

        if (total.trim()
                .isEmpty() || amountTem.trim()
                .isEmpty()) {
            return ErrorType.EMPTY_AMOUNT
        }

        if (checkForMinSum.get() && total.toDouble() < minSum.get()!!) {
            return ErrorType.MIN_SUM
        }

        // With balance 100: a total of 100 gives INSUFFICIENT_SUM; 99.5 gives
        // MINIMUM_BALANCE_REMAINDER, since 100.5 > 100; 99 passes, since 100 is not > 100.
        if (balanceLoaded && total.toDouble() >= balance) {
            return ErrorType.INSUFFICIENT_SUM
        }

        if (balanceLoaded && total.toDouble() + 1 > balance) {
            return ErrorType.MINIMUM_BALANCE_REMAINDER
        }

        if (checkForMaxSum.get() && total.toDouble() > maxSum.get()!!) {
            return ErrorType.MAX_SUM
        }

        return if (recepientId.isBlank()) {
            ErrorType.FIELD_VALIDATION_ERROR
        } else if (login.isEmpty() || login.length != 10 || !login.matches("-?\\d+(\\.\\d+)?".toRegex())) {
            ErrorType.EMPTY_SENDER_ID
        } else {
            ErrorType.SUCCESS
        }
    }

    fun checkCommentDisplay() {
        // Only service 200 shows the comment field. The flag is never set back to false here.
        if (serviceId.toString() == "200") {
            showCommentField.set(true)
        }
    }

    fun clearDisplayName() {
        _onUpdateDisplayName.postValue(Event(""))
        lastPhoneNumber = ""
        displayName = ""
    }

    /**
     * Reads the picked contact's rows and collects its phone numbers, deduplicated by their parsed
     * form for countryCode. It posts the raw numbers through onContactSelected, and any exception
     * is reported as GENERIC_ERROR.
     */
    fun getContacts(uri: Uri?) {
        try {
            val cursor: Cursor? = if (uri != null) {
                contentResolver.query(uri, null, null, null, null)
            } else {
                null
            }

            val list: ArrayList<String> = ArrayList<String>()
            cursor?.use { cursor ->
                while (cursor.moveToNext()) {
                    val contactId = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                        .takeIf { it != -1 }
                        ?.let { cursor.getString(it) }

                    // Saved in the field so that updateDisplayName can show the picked contact's
                    // name instead of looking it up again.
                    displayName = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                        .takeIf { it != -1 }
                        ?.let { cursor.getString(it) }

                    val hasPhoneNumber = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                        .takeIf { it != -1 }
                        ?.let { cursor.getString(it) }

                    if (contactId != null) {
                        // HAS_PHONE_NUMBER is read as a string and converted to an int; a value
                        // above 0 means the contact has numbers to query.
                        if (hasPhoneNumber != null && hasPhoneNumber.toInt() > 0) {
                            val phoneCursor = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                "contact_id = ?",
                                arrayOf(contactId),
                                null
                            )
                            phoneCursor?.use { cur ->
                                val existingPhoneNumbers = HashSet<CharSequence>()
                                while (cur.moveToNext()) {
                                    val contactPhoneNumber = cur.getColumnIndex(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                        .takeIf { it != -1 }
                                        ?.let { cur.getString(it) }

                                    contactPhoneNumber?.let {
                                        val parsed = EditTextUtils.parsePhone(
                                            contactPhoneNumber,
                                            countryCode
                                        )
                                        // Numbers whose parsed form is empty are not added. Two
                                        // spellings of the same number, e.g. with and without
                                        // spaces, are added only once, the first as written.
                                        if (parsed.isNotEmpty() && !existingPhoneNumbers.contains(
                                                parsed
                                            )
                                        ) {
                                            list.add(contactPhoneNumber)
                                        }
                                        existingPhoneNumbers.add(parsed)
                                    }
                                }
                            }
                        } else {
                            // A contact without phone numbers posts the list as it is, often
                            // empty, and the final post below then posts it again.
                            _onContactSelected.postValue(Event(list))
                        }
                    }
                }
            }
            _onContactSelected.postValue(Event(list))
        } catch (e: Throwable) {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    /**
     * Fills the sender from preferences and starts the commission pipeline, then starts the
     * balance and service loads. When serviceData is given, it is applied right away and counts as
     * one of the two initial loads.
     */
    fun init(serviceData: ServiceById? = null) {
        pnumber.set(EditTextUtils.getPhoneMasked(preferences.phoneNumber))
        login = preferences.phoneNumber
        setUpEditTextObservable()

        loadBalance()
        if (serviceData != null) {
            handleAllData(serviceData)
            handleInitialLoading()
        } else {
            loadServiceById()
        }
        checkCommentDisplay()
    }

    @SuppressLint("CheckResult")
    fun loadBalance() {
        progress.set(true)
        val login: String = preferences.phoneNumber
        // Both the success and error paths call handleInitialLoading. A failed balance hides the
        // balance block instead of blocking the form.
        dashboardRepository.getBalance(login)
            .subscribe(
                { dashboardResponse ->
                    val currentValue = dashboardResponse.balance?.currentValue
                    // A missing amount becomes "", which setBalance turns into 0.0.
                    val balanceValue = currentValue?.amount?.toString() ?: ""
                    val balanceText = currentValue?.text ?: ""
                    setBalance(balanceValue, balanceText)
                    balanceLoaded = true
                    showBalanceBlock.set(true)
                    handleInitialLoading()
                },
                {
                    balanceLoaded = false
                    showBalanceBlock.set(false)
                    handleInitialLoading()
                }
            )
    }

    @SuppressLint("CheckResult")
    fun loadServiceById() {
        // Reruns resourceServiceById through its switchMap. Each call sends a new request while
        // the LiveData is observed.
        loadServiceTrigger.postValue(Event(Unit))
    }

    fun onContinueClick() {
        // ptotal starts as "" and is only set to strings here, so the null branch is only reached
        // if a caller sets it to null.
        if (ptotal.get() != null) {
            val purchaseCheckValue = canPurchaseInit()
            if (purchaseCheckValue == ErrorType.SUCCESS) {
                _goToConfirmPage.postValue(
                    Event(
                        ServiceFormData().apply {
                            // The operator model carries only the service id, with an empty second
                            // argument.
                            operatorModel = SelectorModel(this@ServiceVelviViaViewModel.serviceId.toString(), "")
                            amount = "${pamount.get()}"
                            recepientId = this@ServiceVelviViaViewModel.recepientId
                            recepientDisplay = this@ServiceVelviViaViewModel.receipientDisplay
                            totalSum = total
                            commission = commissionValue
                            serviceId = this@ServiceVelviViaViewModel.serviceId.toLong()
                        }
                    )
                )
            } else {
                _onErrorWithType.postValue(Event(purchaseCheckValue))
            }
        } else {
            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
        }
    }

    /**
     * Passes the service to the UI, and turns on the min and max checks only for limits that are
     * present and non-zero. A null response asks the UI to show an error dialog.
     */
    fun handleAllData(response: ServiceById?) {
        if (response != null) {
            _onServiceDetailsLoaded.postValue(Event(response))
            if (hashMinSumLimits(response.minValue)) {
                checkForMinSum.set(true)
                response.minValue?.let {
                    minSum.set(it)
                }
            }

            if (hashMaxSumLimits(response.maxValue)) {
                checkForMaxSum.set(true)
                response.maxValue?.let {
                    maxSum.set(it)
                }
            }
        } else {
            _onErrorWithDialog.postValue(Event(Unit))
        }
    }

    // during the initial loading the progress is hidden only after both the balance and the service are loaded
    fun handleInitialLoading() {
        // The counter counts calls. While initialLoading is true, the second call hides progress
        // and ends the initial phase; after that, every call hides progress at once.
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
     * Null or 0 both mean no limit, so for a service with minValue 0 checkForMinSum stays false.
     */
    fun hashMinSumLimits(minVal: Int?): Boolean {
        return minVal != null && minVal != 0
    }

    fun hashMaxSumLimits(maxVal: Int?): Boolean {
        return maxVal != null && maxVal != 0
    }

    fun updateDisplayName(
        phoneToSearch: String = "",
        clearDisplayName: Boolean = false
    ) {
        // Only a new, different phone number leads to a post, so repeated calls with the same
        // number do nothing.
        if (clearDisplayName) {
            clearDisplayName()
        } else if (lastPhoneNumber != phoneToSearch) {
            if (!phoneToSearch.isBlank()) {
                // Prefers the name saved by getContacts. Without one, the name is looked up by
                // phone number through contentResolver.
                if (!displayName.isNullOrBlank()) {
                    displayName?.let {
                        _onUpdateDisplayName.postValue(Event(it))
                    }
                } else {
                    _onUpdateDisplayName.postValue(
                        Event(
                            contactNameByPhoneNumber(
                                phoneToSearch, contentResolver
                            )
                        )
                    )
                }
            } else {
                _onUpdateDisplayName.postValue(Event(""))
            }
            lastPhoneNumber = phoneToSearch
        }
    }

    fun setBalance(amount: String?, amountText: String) {
        this.balanceText.set(amountText)
        // A null or unparsable amount is stored as 0.0, while the text shown to the user is kept
        // unchanged.
        this.balance = amount?.toDoubleOrNull() ?: 0.0
    }

    override fun onCleared() {
        // Disposes the commission subscription. The loadBalance subscription is not added to
        // mDisposable.
        mDisposable.clear()
        super.onCleared()
    }
}
