/*
 * Loads the server-driven message screen for the number purchase agreement step and exposes the
 * load state as LiveData. getMessageScreenSdd runs the repository call on the io scheduler and
 * posts loading, success or error Results into one private MutableLiveData, which the UI reads
 * read-only through messageScreenDto. Subscriptions are kept in a CompositeDisposable that
 * onCleared clears, so a pending load stops posting once the view model is gone.
 */
package my.beeline.selfservice.ui.buynumber.agreement

import my.beeline.selfservice.analytics.SelfServicesAnalytics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.selfservice.flow.NumberPurchaseUseCase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.repository.repackErrorMessage
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel

class NumberPurchaseAgreementViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    private val selfServicesAnalytics: SelfServicesAnalytics
) : BaseViewModel() {

    /**
     * Written only with postValue, because the subscription callbacks run on an io thread with no
     * observeOn back to the main thread.
     */
    private val newMessageScreen: MutableLiveData<Result<ServerDrivenDesignDto>> = MutableLiveData()

    private val messageScreenDisposables = CompositeDisposable()

    // Publishes loading on subscribe, then the loaded screen or the repacked error.
    fun getMessageScreenSdd() {
        // Each call adds a separate subscription, and all of them post into the same LiveData.
        messageScreenDisposables.add(numbersInteractor.numbersRepository.messageScreenSdd()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { newMessageScreen.postValue(Result.loading()) }
            .subscribe(
                { dto: ServerDrivenDesignDto -> newMessageScreen.postValue(Result.success(dto)) },
                { e: Throwable -> newMessageScreen.postValue(Result.error(repackErrorMessage(e))) }
            )
        )
    }

    fun messageScreenDto(): LiveData<Result<ServerDrivenDesignDto>> = newMessageScreen

    override fun onCleared() {
        super.onCleared()
        messageScreenDisposables.clear()
    }
}
