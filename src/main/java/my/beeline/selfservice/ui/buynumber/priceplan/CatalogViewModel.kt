/*
 * Loads the full tariff catalog and exposes its progress as a LiveData of Result values, which the
 * catalog screen observes. getCatalog subscribes to getAllTariffs on the io scheduler. It posts
 * loading when the subscription starts, then posts either the data or the error. Failures are also
 * logged as a "ppDisplayFailed" analytics event. Each subscription is added to the base class's
 * disposable container.
 */
package my.beeline.selfservice.ui.buynumber.priceplan

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.ui.BaseViewModel

class CatalogViewModel(
    private val arguments: Bundle?,
    private val numbersInteractor: NumberPurchaseUseCase,
    private val selfServicesAnalytics: AnalyticsTracker,
) : BaseViewModel() {
    /**
     * There is no observeOn, so results arrive on an io thread, and postValue hands each value to
     * the main thread.
     */
    private val tariffDataResult = MutableLiveData<Result<TariffConstructorData>>()

    internal fun postLoading() {
        tariffDataResult.postValue(Result.loading())
    }

    private fun postSuccess(data: TariffConstructorData) {
        tariffDataResult.postValue(Result.success(data))
    }

    private fun postErrorAndTrack(process: String, e: Throwable) {
        tariffDataResult.postValue(Result.error(e))
        selfServicesAnalytics.logEvent(
            AnalyticsTracker.AnalyticsEvent(
                eventName = "ppDisplayFailed",
                error = e as Exception,
                process = process
            )
        )
    }

    init {
        // The init block runs once for each view model instance, so a recreated view does not
        // trigger another load; later loads happen only through retry.
        getCatalog()
    }

    fun getCatalog() {
        // The analytics process depends on whether the number is being ported
        val process = if (arguments?.getBoolean("MNP") == true) "portation" else "buy number"
        disposable.add(
            numbersInteractor.getAllTariffs()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { postLoading() }
                .subscribe({ data ->
                    postSuccess(data)
                }, {
                    postErrorAndTrack(process, it)
                })
        )
    }

    fun tariffDataResult(): MutableLiveData<Result<TariffConstructorData>> {
        return tariffDataResult
    }
}
