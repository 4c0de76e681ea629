/*
 * Holds the state of a phone-to-phone transfer form and runs its Rx requests: the balance on
 * reload, the phone book on loadData, and, for a ten-digit recipient, an operator lookup that sets
 * limits, fetches service limits and asks for a commission. Every result is observed on the main
 * thread and written into observable fields or Event-wrapped LiveData. After each change,
 * refreshState recomputes whether the form is shown and whether submit is enabled. Answers that
 * arrive after the recipient or amount has changed are dropped by comparing them against
 * recipientId and amount. Every subscription lives in one CompositeDisposable that onCleared
 * clears.
 */
package payment.transfer

import android.annotation.SuppressLint
import android.content.ContentResolver
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network4.TelcoApiService
import app.phone.PaymentFormatter
import app.phone.TransferResult
import app.selection.BaseSelectionCallback
import app.velvivia.api.VelviViaApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.getReadContacts

/**
 * The SIM-to-SIM transfer form of PhonePaymentFragment: the fields its data binding
 * (SimToSimFormBinding) shows and validates, and the loads behind them: own balance, contacts,
 * the recipient's operator, the operator's limits and the commission of the typed amount.
 */
class PhonePaymentViewModel(
    val preferences: Preferences,
    packageInfoService: PackageInfoService
) : ViewModel() {
    /**
     * The version name gets this prefix and is sent with both the operator lookup and the
     * commission request.
     */
    private val appVersion = "mb_android_${packageInfoService.versionName}"
    /**
     * Every request below is added here, so that onCleared disposes any that are still in flight.
     */
    private val disposables = CompositeDisposable()

    // Set by the fragment before reload and loadData run.
    lateinit var contractService: VelviViaApi
    lateinit var limitService: TelcoApiService
    /**
     * Read on an io thread by loadContacts.
     */
    lateinit var contentResolver: ContentResolver

    val ownPhoneNumber = ObservableField("")
    val senderPhone = ObservableField("")
    /**
     * Not observable; loadData keeps only its last ten digits, as senderId.
     */
    var senderPhoneNumber = ""
    var senderId = ""
    val amount = ObservableField("")
    var amountPrefilled = false
    val totalSum = ObservableField("")
    var totalSumValue = ""
    var commission = ""
    /**
     * Gates submit: it is reset on each recipient or amount change and on failure, and set only
     * when a commission answer matches the current amount.
     */
    var commissionLoaded = false
    val operatorName = ObservableField("")
    var operatorId = ""
    /** The comment field is offered only for a Beeline recipient (operator id "200"). */
    val commentVisible = ObservableBoolean(false)
    val phoneInfo = ObservableField("")
    var recipientId = ""
    var recipientName = ""
    var balance = 0.0
    /**
     * True only after a successful balance load; a failed load resets it to false.
     */
    var checkBalance = false
    var balanceRequested = false
    var isActive = true
    val minSum = ObservableField(0)
    val maxSum = ObservableField(0)
    val hasMinLimit = ObservableBoolean(false)
    val hasMaxLimit = ObservableBoolean(false)
    val isLimitsVisible = ObservableBoolean(false)
    var limitsRequested = false
    val limitsLoading = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val requestInProgress = ObservableBoolean(false)
    val isFormVisible = ObservableBoolean(false)
    val isSubmitDisabled = ObservableBoolean(true)
    val formChanged = ObservableBoolean(false)
    val phoneEntered = ObservableBoolean(false)
    val phoneError = ObservableBoolean(false)
    val errorMsg = ObservableBoolean(false)

    /**
     * Results go out wrapped in Event, whose content an observer takes once through
     * getContentIfNotHandled.
     */
    val errorEvent = MutableLiveData<Event<TransferResult>>()
    val confirmEvent = MutableLiveData<Event<ServiceFormData>>()
    val closeEvent = MutableLiveData<Event<Unit>>()
    val resetEvent = MutableLiveData<Event<Unit>>()
    val commissionEvent = MutableLiveData<Event<String>>()
    val phoneCompletedEvent = MutableLiveData<Event<Unit>>()
    val contactsStatus = MutableLiveData<ArrayList<ContactModel>>()

    /** The typed amount; a commission is asked for once the typing pauses. */
    val amountInput: PublishSubject<String> = PublishSubject.create()

    val contactClickListener = object : BaseSelectionCallback() {
        override fun onItemSelected(item: Any) {
            // Any item the list hands in must be a ContactModel.
            selectContact(item as ContactModel)
        }
    }

    init {
        // The debounce keeps only the last text after a 700 ms pause: typing "1", "15" and "150"
        // quickly asks for one commission, for "150". Observing on the main thread keeps amount
        // and requestCommission on that thread.
        disposables.add(
            amountInput.debounce(700, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    amount.set(text)
                    requestCommission()
                }
        )
    }

    /** Loads the sender's balance; the form checks the total against it once it is known. */
    @SuppressLint("CheckResult")
    fun reload() {
        balanceRequested = true
        requestInProgress.set(true)
        isLoading.set(true)
        disposables.add(
            limitService.getBalance(preferences.phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    balance = response.balance?.currentValue?.amount ?: 0.0
                    checkBalance = true
                    balanceRequested = false
                    requestInProgress.set(false)
                    finishRequest()
                }, {
                    errorEvent.postValue(Event(TransferResult.BALANCE_NOT_RETRIEVED))
                    checkBalance = false
                    balanceRequested = false
                    requestInProgress.set(false)
                    finishRequest()
                })
        )
    }

    fun loadData() {
        // For example, "+77011234567" gives senderId "7011234567".
        senderId = senderPhoneNumber.takeLast(10)
        senderPhone.set(ownPhoneNumber.get())
        loadContacts()
    }

    /** Reads the phone book; without the contacts permission the list stays empty. */
    fun loadContacts() {
        disposables.add(
            Single.fromCallable {
                // Mapped on an io thread; if reading fails, the error branch below publishes an
                // empty list instead.
                ArrayList(getReadContacts(contentResolver).map { ContactModel(it.name, it.phone, it.imageUrl) })
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ contactsStatus.setValue(it) }, { contactsStatus.setValue(arrayListOf()) })
        )
    }

    /** Shows the form once an operator is known and lets it be sent once an amount is typed. */
    fun refreshState() {
        isFormVisible.set(operatorId.isNotBlank())
        isLimitsVisible.set(hasMinLimit.get() || hasMaxLimit.get())
        // With operator "200" and amount "500", submit stays disabled until commissionLoaded turns
        // true.
        isSubmitDisabled.set(operatorId.isBlank() || amount.get().isNullOrBlank() || !commissionLoaded)
    }

    fun selectContact(contact: ContactModel) {
        recipientName = contact.name
        phoneInfo.set(contact.name)
        checkRecipient(contact.phone)
    }

    /**
     * Looks up the operator of the recipient's number (its last ten digits); an empty number clears
     * the recipient and the operator.
     */
    fun checkRecipient(phone: String = "") {
        // "+7 (701) 123-45-67" gives the digits "77011234567", and the last ten are "7011234567".
        // A shorter input such as "70112" clears recipientId and sends no request.
        val digits = phone.filter { it.isDigit() }.takeLast(10)
        // The old operator and commission are cleared first, so they never pair with the new
        // number.
        operatorId = ""
        operatorName.set("")
        commentVisible.set(false)
        commissionLoaded = false
        if (digits.length != 10) {
            recipientId = ""
            // Only an empty input clears phoneInfo; a partial number keeps the contact name
            // already shown.
            if (phone.isEmpty()) phoneInfo.set("")
            refreshState()
            return
        }
        // Set before the request; both callbacks compare against it to drop answers for an older
        // number.
        recipientId = digits
        isLoading.set(true)
        disposables.add(
            contractService.getOperatorDetail(preferences.phoneNumber, preferences.appLanguage, appVersion, digits)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ operator ->
                    if (digits != recipientId) {
                        // If the number was cleared meanwhile, no newer lookup is pending to end
                        // the loading, so it is ended here; otherwise the newer lookup ends it.
                        if (recipientId.isEmpty()) isLoading.set(false)
                        return@subscribe
                    }
                    val id = operator?.id
                    if (id != null) {
                        operatorId = id.toString()
                        operatorName.set(operator.name.orEmpty())
                        commentVisible.set(operatorId == "200")
                        // The operator's own bounds apply at once; loadLimits may then replace
                        // them with the service limits.
                        setLimits(operator.minValue, operator.maxValue)
                        loadLimits()
                        // Recomputes the commission for any amount already typed, now under the
                        // new operator.
                        requestCommission()
                    } else {
                        errorEvent.postValue(Event(TransferResult.FALSE_OPERATOR))
                    }
                    // Loading ends whether or not an operator id came back.
                    finishRequest()
                }, {
                    if (digits != recipientId) {
                        if (recipientId.isEmpty()) isLoading.set(false)
                        return@subscribe
                    }
                    errorEvent.postValue(Event(TransferResult.RECEPIENT_NOT_FOUND))
                    // Unlike finishRequest, this also resets commissionLoaded, so submit stays
                    // disabled.
                    onRequestFailed()
                })
        )
    }

    private fun loadLimits() {
        limitsRequested = true
        limitsLoading.set(true)
        disposables.add(
            contractService.getServiceLimits(operatorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A missing body gives nulls, which setLimits treats as no bound; the error
                    // branch leaves the operator's bounds in place.
                    setLimits(it.body()?.minVal, it.body()?.maxVal)
                    limitsLoading.set(false)
                }, { limitsLoading.set(false) })
        )
    }

    /** A missing or zero bound is not checked. */
    fun setLimits(min: Int?, max: Int?) {
        // min 100 with max 0 checks only the minimum: minSum is 100 and maxSum is 0.
        hasMinLimit.set(min != null && min != 0)
        minSum.set(min ?: 0)
        hasMaxLimit.set(max != null && max != 0)
        maxSum.set(max ?: 0)
        refreshState()
    }

    /** The total is the amount plus the rounded commission the operator takes for it. */
    private fun requestCommission() {
        // The amount is captured here and compared again when the answer arrives.
        val text = amount.get().orEmpty()
        commissionLoaded = false
        if (operatorId.isBlank() || text.isBlank()) {
            totalSum.set("")
            refreshState()
            return
        }
        disposables.add(
            contractService.getCalculatedCommission(operatorId, text, preferences.phoneNumber, appVersion, preferences.appLanguage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val value = response.body()
                    // An answer for "150" arriving after the amount became "1500" is ignored
                    // without an error, and commissionLoaded stays false until the answer for
                    // "1500" comes.
                    if (value != null && text == amount.get()) {
                        val rounded = PaymentFormatter.roundToCents(value)
                        commission = rounded.toString()
                        // The total is the amount text parsed as a double plus the rounded
                        // commission, and that sum is rounded again.
                        totalSum.set(PaymentFormatter.roundToCents(text.toDouble() + rounded).toString())
                        commissionLoaded = true
                        commissionEvent.postValue(Event(commission))
                        errorMsg.set(false)
                    } else if (value == null) {
                        totalSum.set("")
                        errorMsg.set(true)
                    }
                    refreshState()
                }, {
                    // A failed request disables submit, clears the total and reports a generic
                    // error.
                    onRequestFailed()
                    totalSum.set("")
                    errorMsg.set(true)
                    errorEvent.postValue(Event(TransferResult.GENERIC_ERROR))
                })
        )
    }

    fun finishRequest() {
        isLoading.set(false)
        refreshState()
    }

    fun onRequestFailed() {
        commissionLoaded = false
        isLoading.set(false)
        refreshState()
    }

    override fun onCleared() {
        // Disposing the pending requests stops their callbacks from writing to this model after it
        // is cleared.
        disposables.clear()
        super.onCleared()
    }
}
