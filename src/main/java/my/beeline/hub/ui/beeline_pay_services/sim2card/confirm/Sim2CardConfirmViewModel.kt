/*
 * Holds state for the SIM-to-card confirmation screen. init posts the form amount as an Event, and
 * resourceTransferToCard switches to the repository's transfer-to-card LiveData for each amount it
 * receives. Error events are kept private and exposed only as read-only LiveData.
 */
package my.beeline.hub.ui.beeline_pay_services.sim2card.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import io.reactivex.disposables.CompositeDisposable
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.data.models.beeline_pay.mfs.TransferToCardResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.utils.Event

class Sim2CardConfirmViewModel(
    private val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) :
    BaseDorteDorViewModel(preferences, packageInfoService) {

    /**
     * Both are set by the fragment after creation; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: DorteDorAPI
    lateinit var mainApi: API
    var mDisposable = CompositeDisposable()

    private val amountEvents: MutableLiveData<Event<Double>> = MutableLiveData()
    var amount: Double? = null

    fun init(data: ServiceFormData) {
        // postValue hands the amount to the main thread, so the transfer request follows
        // asynchronously rather than during init.
        amountEvents.postValue(Event(data.amount.toDouble()))
    }

    val resourceTransferToCard: LiveData<Resource<TransferToCardResponse>> =
        amountEvents.switchMap { amount -> dorteDorRepository.transferToCard(amount.peekContent()) }

    private val errorEvents: MutableLiveData<Event<String>> = MutableLiveData()
    private val errorWithTypeEvents: MutableLiveData<Event<Any>> = MutableLiveData()

    /**
     * Callers get a read-only view, so only this class can post errors.
     */
    val onError: LiveData<Event<String>>
        get() = errorEvents

    val onErrorWithType: LiveData<Event<Any>>
        get() = errorWithTypeEvents
}
