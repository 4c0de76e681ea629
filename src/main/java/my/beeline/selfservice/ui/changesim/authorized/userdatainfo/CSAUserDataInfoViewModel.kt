package my.beeline.selfservice.ui.changesim.authorized.userdatainfo

import androidx.lifecycle.MutableLiveData
import my.beeline.selfservice.domain.ChangeSimAuthorizedInteractor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import java.util.concurrent.TimeUnit

class CSAUserDataInfoViewModel(
    private val changeSimAuthorizedInteractor: ChangeSimAuthorizedInteractor
) : BaseViewModel() {
    /**
     * Holds the last result until it is cleared with null, so a new observer receives it again.
     */
    private val startProcess = MutableLiveData<Result<MessageScreen>>()

    /**
     * The id data starts loading as soon as the view model is created, before any view observes
     * it.
     */
    init {
        readRegData()
    }

    fun readRegData() {
        disposable.add(
            changeSimAuthorizedInteractor.getIdData("purposeChangeSimAuthorized")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setIdData(Result.loading()) }
                .subscribe({ setIdData(Result.success(it)) }, { setIdData(Result.error(it)) })
        )
    }

    fun setStartProcessResult(value: Result<MessageScreen>?) {
        // postValue is needed because the callbacks run on the io scheduler, not the main thread.
        startProcess.postValue(value)
    }

    fun startProcess() {
        disposable.add(
            changeSimAuthorizedInteractor.getCsaData(0)
                .flatMap(changeSimAuthorizedInteractor::submit)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { startProcess.postValue(Result.loading()) }
                // retries after 2, 5 and 10 seconds, then passes the last error on
                .retryWhen { errors ->
                    errors.zipWith(listOf<Long>(2, 5, 10, 11)) { n, i -> n to i }.flatMapSingle {
                        // The fourth error pairs with 11 and is rethrown, so three retries after
                        // 2, 5 and 10 seconds precede the failure.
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
