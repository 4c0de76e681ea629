/*
 * Starts loading the ID data as soon as it is created and, on request, sends the start request for
 * the authorized SIM change. The start chain reads the stored change-SIM record with id 0 and
 * sends its delivery type, the device id and the model to the repository. On success it clears the
 * stored records, and it posts loading, message-screen or error results into one LiveData that the
 * screen observes.
 */
package my.beeline.selfservice.ui.changesim.authorized.userdatainfo

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.ChangeSimDependencies
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.ui.BaseViewModel
import java.util.concurrent.TimeUnit

class CSAUserDataInfoViewModel(
    private val changeSimAuthorizedInteractor: ChangeSimDependencies
) : BaseViewModel() {
    private val startProcess = MutableLiveData<Result<MessageScreen>>()

    /**
     * Runs in the constructor, so loading begins before any view observes.
     */
    init {
        readRegData()
    }

    fun readRegData() {
        disposable.add(
            changeSimAuthorizedInteractor.idDataDao.getByPurpose("purposeChangeSimAuthorized")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setIdData(Result.loading()) }
                .subscribe({ setIdData(Result.success(it)) }, { setIdData(Result.error(it)) })
        )
    }

    fun setStartProcessResult(value: Result<MessageScreen>?) {
        startProcess.postValue(value)
    }

    fun startProcess() {
        disposable.add(
            changeSimAuthorizedInteractor.csaDataDao.getById(0)
                .flatMap { csaData ->
                    val deviceId = changeSimAuthorizedInteractor.scheduler.deviceId
                    RxJavaBridge.toV3Single(changeSimAuthorizedInteractor.changeSimRepository.startProcess(
                        StartProcessCSA(null, csaData.deliveryType, deviceId, Build.MODEL, "ANDROID")
                    )).doOnSuccess { changeSimAuthorizedInteractor.csaDataDao.deleteAll() }
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { startProcess.postValue(Result.loading()) }
                // retries after 2, 5 and 10 seconds, then passes the last error on
                .retryWhen { errors ->
                    errors.zipWith(listOf<Long>(2, 5, 10, 11)) { n, i -> n to i }.flatMapSingle {
                        // The fourth error pairs with 11, which is not a delay but the signal to
                        // stop. That gives four attempts in all, with waits of 2, 5 and 10 seconds
                        // between them.
                        if (it.second < 11) Single.timer(it.second, TimeUnit.SECONDS)
                        else Single.error(it.first)
                    }
                }
                .subscribe(
                    { setStartProcessResult(Result.messageScreen(it)) },
                    { setStartProcessResult(Result.error(it)) }
                )
        )
    }

    fun startProcessResult() = startProcess
}
