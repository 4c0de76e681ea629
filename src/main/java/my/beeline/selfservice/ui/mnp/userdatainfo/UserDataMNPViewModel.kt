/*
 * Backs the user-data confirmation screen. On creation it loads the ID data stored under
 * "purposeMNP", saves it in the interactor and publishes it through setIdData.
 * confirmUserDataAndStartMNP then reads portation 0, builds a StartProcessMNP request from that ID
 * data and the portation's price plan, and posts the reply to startProcess. Both chains run on the
 * io scheduler and are added to the inherited disposable.
 */
package my.beeline.selfservice.ui.mnp.userdatainfo

import my.beeline.selfservice.analytics.SelfServicesAnalytics
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.schedulers.Schedulers
import app.selfservice.flow.MnpDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import my.beeline.selfservice.entity.Document
import my.beeline.selfservice.entity.StartProcessMNP
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class UserDataMNPViewModel(
    private val mnpInteractor: MnpDependencies,
    private val selfServicesAnalytics: SelfServicesAnalytics
) : BaseViewModel() {

    /**
     * Latest start-process state, written only with postValue, so background threads may set it.
     */
    private val startProcess: MutableLiveData<Result<MessageScreen>> = MutableLiveData()

    init {
        // Loads the data as soon as the view model is built, so the screen needs no separate
        // request.
        readRegData()
    }

    fun confirmUserDataAndStartMNP(idData: IdData) {
        // One event serves both outcomes: success fills in the screen title, failure fills in the
        // exception, and then the event is sent.
        val analyticsEvent = SelfServicesAnalytics.Analytics(
            eventName = "personalDataConfirmed",
            process = "portation"
        )
        // Reads the portation with id 0 to get its priceplanId. The loading state is posted on
        // subscription, before any request runs.
        disposable.add(
            mnpInteractor.portationDao.getById(0)
                .flatMap { portation ->
                    // The start request as this version's MNPInteractor builds it from the ID data
                    // and the portation's price plan.
                    RxJavaBridge.toV3Single(mnpInteractor.mnpRepository.confirmUserDataAndStartMNP(
                        StartProcessMNP(Document(
                            idData.birthdateFormattedTelco(),
                            idData.countryCode, idData.docNumber,
                            idData.docTypeValue,
                            idData.formattedExpirationDateTelco, idData.firstName,
                            idData.gender,
                            idData.iin,
                            idData.formatDateTelco(idData.issueDate),
                            idData.issuer, idData.lastName, idData.middleName),
                            portation.priceplanId,
                            "Android")))
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { startProcess.postValue(Result.loading()) }
                .subscribe({ screenData ->
                    analyticsEvent.title = screenData.title
                    selfServicesAnalytics.sendSelfServiceAnalytics(analyticsEvent)
                    // setStartProcessResult ignores null, so this non-null screen always reaches
                    // startProcess.
                    setStartProcessResult(Result.messageScreen(screenData))
                }, {
                    val exception = it as Exception
                    // Failures also end as a MessageScreen built by parseErrorToMessageScreen, so
                    // observers get the same result kind on both paths.
                    setStartProcessResult(
                        Result.messageScreen(
                            parseErrorToMessageScreen(
                                exception, "https://bee.gg/back"
                            )
                        )
                    )
                    analyticsEvent.error = exception
                    selfServicesAnalytics.sendSelfServiceAnalytics(analyticsEvent)
                })
        )
    }

    /**
     * saveIdData runs in doOnSuccess before the success result is set, so the interactor already
     * holds the data when observers see it.
     */
    fun readRegData() {
        disposable.add(
            mnpInteractor.idDataDao.getByPurpose("purposeMNP")
                .doOnSuccess { mnpInteractor.saveIdData(it) }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setIdData(Result.loading()) }
                .subscribe({ idData ->
                    setIdData(Result.success(idData))
                }, {
                    // A failed read, or an exception thrown by saveIdData, arrives here as an
                    // error Result.
                    setIdData(Result.error(it))
                })
        )
    }

    /**
     * Uses postValue, so it can be called from any thread. A null res is ignored and the previous
     * value stays.
     */
    fun setStartProcessResult(res: Result<MessageScreen>?) {
        res?.let { startProcess.postValue(it) }
    }

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun startProcessResult(): MutableLiveData<Result<MessageScreen>> = startProcess
}
