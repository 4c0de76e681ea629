/*
 * Drives the screen where a user enters an IIN to continue buying a number. It logs in with the
 * typed value, then loads that user's reserved numbers. Separately, it can fetch the status of an
 * earlier order. Each request is added to the shared disposable and reports a loading state, then
 * success or an error, through its own LiveData, which the view reads via the getters.
 */
package my.beeline.selfservice.ui.buynumber.continueprocess

import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.schedulers.Schedulers
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.ReservedFor30DaysNumberItem
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class IINViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    selfServicePreferences: SelfServicePreferences
) : BaseViewModel() {

    /**
     * Holds the latest text typed into the IIN field. Login reads it only when called, so the
     * field must be filled first.
     */
    internal val docValue = MutableLiveData<CharSequence>()

    private val loginResult = MutableLiveData<Result<AuthResponseV2>>()

    internal val reservedNumbers = MutableLiveData<Result<List<ReservedFor30DaysNumberItem>>>()

    private val statusResult = MutableLiveData<Result<MessageScreen>>()

    fun getDocValue(): MutableLiveData<CharSequence> {
        return docValue
    }

    //Запрос на получение зарезервированных номеров
    fun checkForReservedNumbers() {
        // Loading is posted when subscribed. The request runs on the io scheduler and results go
        // out via postValue, so background callbacks can update the LiveData.
        disposable.add(
            RxJavaBridge.toV3Observable(numbersInteractor.numbersRepository.getReservedNumbers().subscribeOn(Schedulers.io()))
                .doOnSubscribe {
                    setCheckResult(Result.loading())
                }
                .subscribe(
                    { numbers -> setCheckResult(Result.success(numbers)) },
                    { error -> setCheckResult(Result.error(error)) }
                )
        )
    }

    //Запрос на получение обработки статуса заказа ранее
    fun continueOldProcess() {
        disposable.add(
            numbersInteractor.checkPurchaseStatus()
            .doOnSubscribe {
                setStatus(Result.loading())
            }
            .subscribe(
                { process ->
                    if (process.value == null) {
                        // A status response without a value becomes an error rather than an empty
                        // message screen.
                        setStatus(Result.error(Throwable("process not found")))
                    } else {
                        setStatus(Result.messageScreen(process.value))
                    }
                },
                { error ->
                    val errorScreen = parseErrorToMessageScreen(error as Exception, "https://bee.gg/back")
                    setStatus(Result.messageScreen(errorScreen))
                }
            )
        )
    }

    fun getReservedNumbers(): MutableLiveData<Result<List<ReservedFor30DaysNumberItem>>> {
        return reservedNumbers
    }

    fun getStatus(): MutableLiveData<Result<MessageScreen>> {
        return statusResult
    }

    //Запрос на авторизацию по Иин
    fun login() {
        disposable.add(
            numbersInteractor.loginByIin(
                binTaxNumber = docValue.value.toString()
            ).doOnSubscribe {
                setLoginResult(Result.loading())
            }.subscribe(
                {
                    setLoginResult(Result.success(it))
                    // Reserved numbers load only after a successful login, so reservedNumbers
                    // updates follow loginResult.
                    checkForReservedNumbers()
                },
                { e ->
                    val screen = parseErrorToMessageScreen(e as Exception)
                    setLoginResult(Result.messageScreen(screen))
                }
            )
        )
    }

    fun loginResult(): MutableLiveData<Result<AuthResponseV2>> {
        return loginResult
    }

    fun onInputDataTextChanged(s: CharSequence) {
        // Uses setValue, so callers such as a text watcher must be on the main thread.
        docValue.value = s
    }

    fun setLoginResult(loginResult: Result<AuthResponseV2>?) {
        // Null is ignored. Because postValue is used, Rx threads can call this, and quick
        // successive posts may merge so only the last value is seen.
        loginResult?.let { this.loginResult.postValue(it) }
    }

    fun setCheckResult(checkForNumberResult: Result<List<ReservedFor30DaysNumberItem>>?) {
        checkForNumberResult?.let { this.reservedNumbers.postValue(it) }
    }

    fun setStatus(status: Result<MessageScreen>?) {
        status?.let { this.statusResult.postValue(it) }
    }
}
