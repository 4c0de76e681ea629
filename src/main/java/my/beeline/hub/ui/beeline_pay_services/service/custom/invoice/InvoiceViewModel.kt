/*
 * Works out the commission for an invoice payment while the user types an amount and, once the
 * checks pass, emits the form for the confirm screen. init stores the UtilityItem and subscribes a
 * debounced pipeline to amountSubject. Each amountChanged call records lastAmount, raises
 * btnProgress and pushes the text into that pipeline. A reply from api.calculateCommission that
 * still matches lastAmount sets commission, amount and total and clears btnProgress; a failure
 * raises btnProgress and posts an error type. onContinueClick checks those stored numbers and
 * posts either the confirm data or the error.
 */
package my.beeline.hub.ui.beeline_pay_services.service.custom.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.velviVia.service.custom.DynamicDisplayItem
import my.beeline.hub.data.models.beeline_pay.service.custom.InvoiceItem
import my.beeline.hub.data.models.beeline_pay.service.custom.UtilityItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.canPurchaseInCustomService
import my.beeline.hub.utils.roundMoney

import retrofit2.Response

class InvoiceViewModel(
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * Must be assigned before the first amount gets through the debounce, because switchMap calls
     * it at that point.
     */
    lateinit var api: DorteDorAPI
    lateinit var mainApi: API

    var balance = 0.0
    /**
     * commission, amount and total hold the last accepted reply. They stay 0.0 until one arrives,
     * and onContinueClick validates and forwards them.
     */
    var commission = 0.0
    var total = 0.0
    var amount = 0.0

    var data: UtilityItem? = null
    /**
     * Holds the text from the latest amountChanged call, and each reply is checked against it.
     */
    private var lastAmount: String? = null
    var mDisposable = CompositeDisposable()

    private val _onError = MutableLiveData<Event<String>>()
    val onError: LiveData<Event<String>> get() = _onError
    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    private val _onErrorWithDialog = MutableLiveData<Event<Unit>>()
    val onErrorWithDialog: LiveData<Event<Unit>> get() = _onErrorWithDialog

    private val _goToConfirmPage = MutableLiveData<Event<ServiceFormData>>()
    val goToConfirmPage: LiveData<Event<ServiceFormData>> get() = _goToConfirmPage
    private val _onItemInfoSelected = MutableLiveData<Event<ArrayList<DynamicDisplayItem>>>()
    val onItemInfoSelected: LiveData<Event<ArrayList<DynamicDisplayItem>>> get() = _onItemInfoSelected
    private val _onAmountChanged = MutableLiveData<Event<Unit>>()
    val onAmountChanged: LiveData<Event<Unit>> get() = _onAmountChanged
    private val _onCommissionChanged = MutableLiveData<Event<String>>()
    val onCommissionChanged: LiveData<Event<String>> get() = _onCommissionChanged
    private val _btnProgress = MutableLiveData<Boolean>()
    val btnProgress: LiveData<Boolean> get() = _btnProgress

    /**
     * Sent as a string to calculateCommission and as a Long in the form, so it must be set before
     * use.
     */
    var serviceId = -1

    /**
     * An info click posts only for an InvoiceItem with a non-null infoList. An amount change posts
     * just Unit with no text, so only amountChanged feeds the commission pipeline.
     */
    val onRecyclerViewItemClickListener: RecyclerItemInvoiceCallback = object : RecyclerItemInvoiceCallback() {
        override fun onInfoButtonClick(any: Any) {
            if (any is InvoiceItem) {
                any.infoList?.let { _onItemInfoSelected.postValue(Event(it)) }
            }
        }

        override fun onAmountChanged(any: Any) {
            _onAmountChanged.postValue(Event(Unit))
        }
    }

    /**
     * A PublishSubject delivers only to current subscribers, so amounts sent before init
     * subscribes are lost.
     */
    private val amountSubject: PublishSubject<String> = PublishSubject.create()

    @Suppress("CheckResult")
    private fun setUpEditTextObservable() {
        // If the user types "1", "15" and "150" with less than 700 ms between each, only "150" is
        // sent. switchMap also drops a pending reply for older text as soon as newer text passes.
        amountSubject
            .debounce(700, TimeUnit.MILLISECONDS)
            .filter { text -> text.length > 0 }
            .switchMap { text -> api.calculateCommission(serviceId.toString(), text).map { text to it } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Pair<String, Response<Double?>>> {
                override fun onError(e: Throwable) {
                    // the failed stream is terminated, so subscribe again
                    setUpEditTextObservable()
                    // The new subscription does not replay the amount that failed, so btnProgress
                    // stays true until another amountChanged call.
                    _btnProgress.postValue(true)
                    _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                }

                override fun onComplete() {}

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(reply: Pair<String, Response<Double?>>) {
                    // The requested text is paired with its reply so that stale replies can be
                    // recognised.
                    val (requestedAmount, responseBody) = reply
                    // A reply for an amount that has changed since is dropped.
                    if (requestedAmount != lastAmount) return
                    when {
                        // An error body leaves commission, amount and total unchanged and keeps
                        // btnProgress true.
                        responseBody.errorBody() != null -> {
                            _btnProgress.postValue(true)
                        }
                        // lastAmount is assigned in amountChanged; while it is null no commission
                        // is set.
                        lastAmount == null -> {

                        }
                        lastAmount != null && responseBody.body() != null -> {
                            when {
                                lastAmount!!.isEmpty() -> {
                                }
                                else -> {
                                    // For example, "1500" with a reply of 30.0 gives amount
                                    // 1500.0, commission 30.0 and total 1530.0 after roundMoney.
                                    commission = responseBody.body()!!.roundMoney()
                                    amount = lastAmount!!.toDouble().roundMoney()
                                    total = amount + commission
                                    _onCommissionChanged.postValue(Event(commission.toString()))
                                    _btnProgress.postValue(false)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
    }

    fun amountChanged(amount: String) {
        // lastAmount is assigned before onNext, so the reply for this text passes the match check
        // in onNext.
        _btnProgress.postValue(true)
        lastAmount = amount
        amountSubject.onNext(amount)
    }

    /**
     * Must run before amountChanged, because it subscribes the commission pipeline.
     */
    fun init(data: UtilityItem){
        this.data = data
        setUpEditTextObservable()
    }

    fun onContinueClick() {
        // If data is null, null balance and limits are passed to the check.
        val errorType = canPurchaseInCustomService(data?.balance, amount, commission, data?.minValue, data?.maxValue)
        when (errorType) {
            ErrorType.SUCCESS -> {
                val serviceFormData = ServiceFormData()
                // Doubles are converted with toString, so 1500.0 becomes "1500.0".
                serviceFormData.amount = amount.toString()
                serviceFormData.commission = commission.toString()
                serviceFormData.totalSum = total.toString()
                serviceFormData.serviceId = serviceId.toLong()
                _goToConfirmPage.postValue(Event(serviceFormData))
            }
            else -> _onErrorWithType.postValue(Event(errorType))
        }
    }

}
