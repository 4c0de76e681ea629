/*
 * Drives a number-purchase step that fetches government ID data and then starts a SmartSim session
 * and purchase. On creation it loads a map of endpoint and link keys for the SmartSim page and
 * checks whether the stored number with id 0 is free. getGovData and startSmartSimSession read
 * their endpoints from that map and fall back to the defaults while the map is empty. A session
 * start first authorizes, then purchases, and reports both steps through one live event.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import com.zalderio.flycommons.SingleLiveEvent2 as SingleLiveEvent

class UserDataRegisterViewModel(private val numbersInteractor: NumberPurchaseUseCase) :
    BaseViewModel() {

    companion object {
        const val DEFAULT_START_SESSION_END_POINT = "/smartsim/login"
        const val SMART_SIM_ACTION = "SMART_SIM"
        const val SMART_SIM_START_SESSION = "SMARTSIM_SESSION"
        const val DEFAULT_GOV_DATA_END_POINT = "/smartsim/gov-data"
        const val SMART_SIM_START_DEEPLINK = "SMARTSIM_START_URL"
        const val SMART_SIM_GOV_DATA_URL = "SMARTSIM_GOV_DATA_URL"

        const val SMART_SIM_PAGE_DETAILS = "SMARTSIM_RESIDENT_START"

        /** A started SmartSim process: its screen is posted with the start link of the page-type map. */
        fun startSmartSimProcessSuccess(viewModel: UserDataRegisterViewModel, screen: ServerDrivenDesignDto) {
            // The link is null if the map lacks this key, including before the page-type request
            // has finished.
            val link = viewModel.map[SMART_SIM_START_DEEPLINK]
            viewModel.smartSimStartProcess.postValue(Result.success(Pair(link, screen)))
        }
    }

    internal val govData = SingleLiveEvent<Result<IdData>>()
    private val smartSimStartProcess =
        SingleLiveEvent<Result<Pair<String?, ServerDrivenDesignDto?>>>()
    private val requestEndPointsMap = MutableLiveData<Result<Map<String, String>>>()
    /**
     * Starts empty and is replaced only when the page-type request succeeds.
     */
    private var map: Map<String, String> = HashMap()
    private val isFreeNumber = MutableLiveData<Result<Boolean>>()


    init {
        // Both requests run on the io scheduler, so the map and the price check can finish in
        // either order.
        pageType()
        disposable.add(
                numbersInteractor.numberDao.getById(0).subscribeOn(Schedulers.io())
                    .subscribe({
                        // A null price counts as 0: a price of 5 gives false, and a null or 0
                        // price gives true.
                        isFreeNumber.postValue(Result.success((it.price ?: 0) == 0))
                    },
                        { error -> isFreeNumber.postValue(Result.error(error)) }))
    }

    fun govData(): LiveData<Result<IdData>> =
        govData

    fun startProcess(): LiveData<Result<Pair<String?, ServerDrivenDesignDto?>>> =
        smartSimStartProcess

    fun requestEndPointsMap(): LiveData<Result<Map<String, String>>> =
        requestEndPointsMap

    private fun pageType() {
        disposable.add(RxJavaBridge.toV3Single(numbersInteractor.numbersRepository.pageType(SMART_SIM_PAGE_DETAILS))
            .subscribeOn(Schedulers.io()).subscribe(
                {
                    // The map is assigned before posting, so an observer reacting to the post
                    // already finds the map filled.
                    map = it
                    requestEndPointsMap.postValue(Result.success(it))
                },
                {
                    requestEndPointsMap.postValue(Result.error(it))
                }))
    }

    /**
     * Runs only after authorization succeeds; its result or error goes to the same event as the
     * session start.
     */
    private fun startSmartSimProcess(idData: IdData) {
        disposable.add(numbersInteractor.purchaseNumber(idData, true)
            .subscribe({
                startSmartSimProcessSuccess(this, it)
            }, {
                smartSimStartProcess.postValue(Result.error(it))
            }))
    }

    fun getGovData(iin: String, docNumber: String?) {
        disposable.add(numbersInteractor.getDataByIIN(
            map[SMART_SIM_GOV_DATA_URL] ?: DEFAULT_GOV_DATA_END_POINT,
            iin,
            docNumber
        ).subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Loading is posted when the request is subscribed, so observers see loading
                // before success or error.
                govData.postValue(Result.loading())
            }.subscribe({
                govData.postValue(Result.success(it))
            }, {
                govData.postValue(Result.error(it))
            }))
    }

    fun startSmartSimSession(idData: IdData) {
        // If the page-type map has not arrived or lacks the key, the default session endpoint is
        // used.
        val url = map[SMART_SIM_START_SESSION] ?: DEFAULT_START_SESSION_END_POINT
        disposable.add(numbersInteractor.authorizeForPurchase(
            // the IIN when it is filled in, otherwise the document number
            if (!idData.iin.isNullOrBlank()) idData.iin ?: "" else idData.docNumber ?: "",
            url
        ).doOnSubscribe {
            // Authorization success posts nothing, so loading stays until the purchase posts
            // success or error.
            smartSimStartProcess.postValue(Result.loading())
        }.subscribe({
            startSmartSimProcess(idData)
        }, {
            smartSimStartProcess.postValue(Result.error(it))
        }))
    }


}
