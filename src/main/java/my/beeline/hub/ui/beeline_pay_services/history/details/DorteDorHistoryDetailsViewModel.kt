/*
 * Drives a payment-history details screen. init copies the selected history item and fires a
 * trigger whose switchMap loads the details by id; handleDetails then publishes the field map,
 * decides whether repeating is offered and builds repeatModel. For the receipt, startLoadingCheck
 * takes one of two routes. A QR operation is downloaded through RestClient by txnId (signing in
 * first when no token is stored) and saved by load through QrCheckCallback. Any other operation
 * fires the PDF trigger. The trigger-backed LiveData only request while observed, and the loaders
 * read id at trigger time, so init must run before startLoadingCheck.
 */
package my.beeline.hub.ui.beeline_pay_services.history.details

import android.annotation.SuppressLint
import android.os.Environment

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kz.fenvario.qr_pay_sdk.RestClient
import kz.fenvario.qr_pay_sdk.core.HeadersHolder
import kz.fenvario.qr_pay_sdk.core.auth_token.LoginManager

import my.beeline.hub.data.models.velviVia.history.HistoryItemModel
import my.beeline.hub.data.models.beeline_pay.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.beeline_pay.history.details.PaymentRepeatModel
import my.beeline.hub.data.models.beeline_pay.mfs.Auth.SignInRequestBody
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.DorteDorConstants
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

import okhttp3.ResponseBody

@StabilityInferred(parameters = 0)
class DorteDorHistoryDetailsViewModel(
    dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * Parsed as a Long for the QR receipt download, so it must hold only digits when isQr is true.
     */
    var txnId: String? = null
    /**
     * Operation id that HistoryDetailsLoader and PdfReceiptLoader read each time their trigger
     * fires.
     */
    var id = 0L
    /**
     * Selects the QR receipt route in startLoadingCheck and rules out the second repeat clause in
     * handleDetails.
     */
    private var isQr = false
    /**
     * Sent with sign-in and with the service redirect request, built from the installed
     * versionName.
     */
    private val appIdentifier = "mb_android_" + packageInfoService.versionName
    var channel: String? =
        null
    var paymentWay: String? = null
    var repeatModel: PaymentRepeatModel? = null
    /**
     * Starts at 0 and is overwritten from the details in fillRepeatModel. When it is null, the
     * redirect switchMap returns no LiveData.
     */
    var serviceId : Long? = 0
    /**
     * Holds the sign-in subscription so onCleared can stop it.
     */
    var mDisposable: CompositeDisposable = CompositeDisposable()

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>> get() = _onError
    /**
     * Internal so that QrCheckCallback can post errors from outside the class.
     */
    internal val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    private val _openFile = MutableLiveData<Event<String>>()
    val openFile: LiveData<Event<String>> get() = _openFile
    private val _checkWritePermission = MutableLiveData<Event<Unit>>()
    val checkWritePermission: LiveData<Event<Unit>> get() = _checkWritePermission
    private val _updateDetails = MutableLiveData<Event<LinkedHashMap<String, String>>>()
    val updateDetails: LiveData<Event<LinkedHashMap<String, String>>> get() = _updateDetails
    private val _onRepeatPaymentClicked = MutableLiveData<Event<PaymentRepeatModel>>()
    val onRepeatPaymentClicked: LiveData<Event<PaymentRepeatModel>> get() = _onRepeatPaymentClicked

    /**
     * Plain Boolean, not Event, so a re-attached observer sees the current state again.
     */
    private val showRepeatPayment = MutableLiveData<Boolean>()
    val isShowRepeatPayment: LiveData<Boolean> get() = showRepeatPayment

    /**
     * Internal so that QrCheckCallback can hide the progress indicator.
     */
    internal val progressShowing = MutableLiveData<Boolean>()
    val isProgressShowing: LiveData<Boolean> get() = progressShowing


    /**
     * Fired by onPaymentRepeatClick. The mapper reads serviceId at that moment and narrows it to
     * Int for the request.
     */
    private val repeatPaymentTrigger = MutableLiveData<Event<Unit>>()
    val resourceServiceById: LiveData<Resource<ResponseBody>> = repeatPaymentTrigger.switchMap {
        serviceId?.let {
                dorteDorRepository.getServiceByIdRedirect(false, appIdentifier, preferences.phoneNumber, it.toInt())
        }
    }

    private val historyDetailsTrigger = MutableLiveData<Event<Unit>>()

    /**
     * HistoryDetailsLoader holds this ViewModel and reads id only when the trigger fires, so init
     * sets id before posting.
     */
    val resourceGetHistoryDetails: LiveData<Resource<BaseDetailsResponseModel>> = historyDetailsTrigger.switchMap(
        HistoryDetailsLoader(
            dorteDorRepository,
            this
        )
    )


    /**
     * Carries the operation id itself rather than an Event, and only getTicketReceipt posts to it.
     */
    private val ticketTrigger = MutableLiveData<Long>()
    /**
     * Loads the transport ticket of the operation that getTicketReceipt posts.
     */
    val resourceGetTicketPdf: LiveData<Resource<ResponseBody>> = ticketTrigger.switchMap(
        TicketPdfLoader(
            dorteDorRepository
        )
    )
    /**
     * Posted by startLoadingCheck for operations that are not QR.
     */
    private val pdfTrigger = MutableLiveData<Event<Unit>>()
    val resourceGetPdf: LiveData<Resource<ResponseBody>> = pdfTrigger.switchMap(
        PdfReceiptLoader(
            dorteDorRepository,
            this
        )
    )

    /**
     * Branches are tried in order: FenvaRio with fields, then any payment with a recipient, then
     * card transfer. Only the first match builds a model; if none match, repeatModel keeps its
     * previous value.
     */
    private fun fillRepeatModel(model: BaseDetailsResponseModel) {
        // serviceId is copied before the branches, so the redirect request uses it even when no
        // branch matches.
        serviceId = model.serviceId
        if (paymentWay == DorteDorConstants.PaymentWayEnums.FENVARIO.id && model.serviceId != null && model.amount != null && model.fields?.isEmpty() == false) {
            repeatModel = PaymentRepeatModel()
            repeatModel?.let {
                it.amount = model.amount
                it.fields = model.fields
                it.paymentWay = DorteDorConstants.PaymentWayEnums.FENVARIO.id
                // The condition above already required model.serviceId to be non-null.
                it.serviceId = model.serviceId!!
                model.serviceDisplayName?.let { displayName ->
                    it.serviceName = displayName
                }
            }
        } else if (model.recipient != null && model.serviceId != null && model.amount != null) {
            repeatModel = PaymentRepeatModel()
            repeatModel?.let {
                it.amount = model.amount
                it.recepient = model.recipient!!
                it.serviceId = model.serviceId!!
                model.serviceDisplayName?.let { displayName ->
                    it.serviceName = displayName
                }
            }
        } else if (channel == "TRANSFER_TO_CARD" && model.amount!=null) {
            repeatModel = PaymentRepeatModel()
            repeatModel?.let {
                it.amount = model.amount
                it.channel = "TRANSFER_TO_CARD"
            }
        }

    }
    /**
     * Sets the login and headers that RestClient sends. It is called only in the branch where a
     * token is already stored.
     */
    private fun applyAuthHeaders() {
        LoginManager.setLogin(preferences.phoneNumber)
        HeadersHolder.addHeaders(
            hashMapOf(
                "partner-login" to "partner_c",
                "Authorization" to preferences.dorteDorToken
            )
        )
    }
    /**
     * A null response is ignored with no error posted. The repeat flag here requires the same
     * fields as fillRepeatModel's branches, so the button shows only when a model can be built.
     */
    fun handleDetails(
        data: BaseDetailsResponseModel?
    ) {
        if (data != null) {
            try {
                // Posted first, so the detail rows still reach the view if a later step throws.
                _updateDetails.postValue(Event(data.paymentFields))
                // Repeat is offered for FenvaRio payments with fields, non-QR MFS payments and card transfers
                val showRepeat =
                    (((paymentWay == DorteDorConstants.PaymentWayEnums.FENVARIO.id && data.serviceId != null && data.amount != null && !data.fields.isNullOrEmpty() && channel != "SMS_BUS" && channel != "ONAY")) || (!isQr && data.recipient != null && data.serviceId != null && data.mfsServiceId != null && data.amount != null && paymentWay != DorteDorConstants.PaymentWayEnums.FENVARIO.id) || (channel == "TRANSFER_TO_CARD" && data.amount != null))
                showRepeatPayment.postValue(showRepeat)
                // When showRepeat is false, repeatModel keeps whatever an earlier call left.
                if (showRepeat) fillRepeatModel(data)
            } catch (t: Exception) {
                // Posts a generic error even if the detail rows were already posted.
                _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
            }
        }
    }

    fun init(historyItem: HistoryItemModel) {
        isQr = historyItem.isQr
        this.txnId = historyItem.txnId
        this.id = historyItem.operationId
        this.channel = historyItem.channel
        this.paymentWay = historyItem.paymentWay

        // postValue hands the event over on the main thread later, after all five fields above are
        // set.
        historyDetailsTrigger.postValue(Event(Unit))
    }
    @SuppressLint("CheckResult")
    fun load(body: ResponseBody, isTicket: Boolean = false) {
        Single.fromCallable {
            try {
                val StringName: String
                if (isTicket) {
                    StringName = "Ticket证${System.currentTimeMillis()}.pdf"
                } else {
                    StringName =
                                "PDF_${System.currentTimeMillis()}.pdf"


                }
                val target = File("${Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS)}/$StringName")



                val bodyStream = body.byteStream()

                // When the file already exists, createNewFile returns false and the output stream
                // still overwrites it.
                target.createNewFile()
                // use closes both streams whether or not the copy throws.
                bodyStream.use { input ->
                    target.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                return@fromCallable target.absolutePath
            }catch (t:Throwable){
                // RxJava 2 Singles reject a null value. This null therefore reaches the error
                // consumer below, which hides progress and posts a generic error.
                return@fromCallable null
            }
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ targetPath ->
                    targetPath?.let {
                        // Progress is hidden only after the file has been written. openFile
                        // carries its absolute path.
                        progressShowing.postValue(false)
                        _openFile.postValue(Event(it))
                    }
                }, {
                    progressShowing.postValue(false)
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                })
    }


    fun getTicketReceipt(operationId: Long?) {
        // A null id is dropped, so the ticket loader only ever receives non-null values.
        operationId?.let { ticketTrigger.postValue(it) }
    }

    fun onCheckDownloadClick() {
        // Only asks the view to check write permission and starts no download itself.
        _checkWritePermission.postValue(Event(Unit))
    }
    /**
     * Fetches the service redirect for serviceId. repeatPayment is what emits the prepared
     * repeatModel.
     */
    fun onPaymentRepeatClick() {
        repeatPaymentTrigger.postValue(Event(Unit))
    }
    fun repeatPayment() {
        // Nothing is posted when no repeat model has been built.
        repeatModel?.let {
            _onRepeatPaymentClicked.postValue(Event(it))
        }
    }

    override fun onCleared() {
        mDisposable.clear()
        super.onCleared()
    }

    /**
     * Called once sign-in succeeds. txnId must parse as a Long or toLong throws.
     */
    private fun loadQrCheck(txnId: String) {
        RestClient
            .getClientRestClient()
            .downloadReceipt(txnId.toLong())
            .enqueue(QrCheckCallback(this))
    }

    fun startLoadingCheck() {
        // Progress turns on here. Every failure path turns it off, and on the QR route load turns
        // it off after a successful save.
        progressShowing.postValue(true)
        if (isQr) {
            // QR receipts need a DorteDor token; sign in first when it is missing
            if (preferences.dorteDorToken.isBlank()) {

                // The sign-in response is not read here. Its success only starts the download.
                mDisposable.add(DorteDorAPI.create(environmentPreferences)
                    .signin(
                        preferences.appLanguage, appIdentifier,
                        SignInRequestBody(preferences.phoneNumber, preferences.authToken)
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // A null txnId becomes the string "null" here, which cannot parse as a
                            // Long.
                            loadQrCheck(txnId.toString())
                        },
                        {
                            progressShowing.postValue(false)
                            _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                        }
                    )
                )
            } else {
                applyAuthHeaders()
                val downloader =
                    RestClient
                        .getClientRestClient()
                        .downloadReceipt(txnId.toString().toLong())
                downloader.enqueue(QrCheckCallback(this))
            }
        }
        else pdfTrigger.postValue(Event(Unit))
    }
}
