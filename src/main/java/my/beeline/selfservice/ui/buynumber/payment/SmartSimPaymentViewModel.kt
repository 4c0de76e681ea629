/*
 * Keeps the state of the payment step in buying a number. On construction it reads the stored
 * number with id 0 through the purchase use case's DAO on the IO scheduler and publishes it to
 * LiveData for the fragment. When finish is tapped, it runs cancelPurchase and then
 * checkPurchaseStatus, and exits through the router. Both subscriptions go into the disposable
 * held by BaseViewModel.
 */
package my.beeline.selfservice.ui.buynumber.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.hub.navigation.Router

class SmartSimPaymentViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    private val router: Router
): BaseViewModel() {
    private val numberToBuy = MutableLiveData<NumberToBuy>()

    init {
        getNumberToBuy()
    }

    /**
     * This runs from init, so the lookup starts as soon as the view model is created.
     */
    private fun getNumberToBuy() {
        disposable.add(numbersInteractor.numberDao.getById(0)
            .subscribeOn(Schedulers.io())
            .subscribe(::publishNumberToBuy, ::swallowNumberError))
    }

    /**
     * postValue is used rather than setValue because the subscriber runs on an IO thread, not the
     * main thread.
     */
    internal fun publishNumberToBuy(maybeNumber: NumberToBuy) {
        numberToBuy.postValue(maybeNumber)
    }

    /**
     * If the lookup fails, the LiveData stays empty and the fragment shows nothing.
     */
    private fun swallowNumberError(cause: Throwable) {
        // Errors are ignored.
    }

    /**
     * If either call throws, the chain stops and the error goes to ignoreError, so router.exit is
     * not called and the screen stays open.
     */
    fun onFinishClicked() {
        // Both steps run one after the other on the IO scheduler before leaving the flow.
        disposable.add(Completable.fromCallable { numbersInteractor.cancelPurchase() }
            .andThen(
                Completable.fromCallable { numbersInteractor.checkPurchaseStatus() }
            )
            .subscribeOn(Schedulers.io())
            .subscribe(::exitFlow, this::ignoreError))
    }

    private fun exitFlow() {
        router.exit()
    }

    private fun ignoreError(cause: Throwable) {
        // Errors are ignored.
    }

    fun getNumberToBuyLiveData(): LiveData<NumberToBuy> = numberToBuy
}
