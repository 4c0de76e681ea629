/*
 * Turns text pushed into queryInput into catalog results for the search screen. search() builds
 * one RxJava pipeline that debounces the text, queries the repository and posts results, empty
 * outcomes or errors as Event values on LiveData. Its Disposable is kept in disposables, so a new
 * call to search() or onCleared stops it. The active flag decides whether results and errors are
 * posted, while loading is set back to false after every response or error. itemListener turns a
 * tapped CatalogItem into a selectedItem event, which the fragment uses to navigate.
 */
package service.search

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import androidx.lifecycle.MutableLiveData
import app.lifecycle3.BaseViewModel2
import my.beeline.hub.utils.Event
import app.phone.toCatalogItems
import app.phone.TransferResult
import app.selection.BaseSelectionCallback
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import my.beeline.hub.data.models.velviVia.service.CatalogItemResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import app.config3.OdpSettings
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ServiceSearchViewModel(
    val repository: DorteDorRepository, preferences: Preferences, sp : OdpSettings
) : BaseViewModel2(preferences, sp) {

    val catalogItems = MutableLiveData<Event<ArrayList<CatalogItem>>>()
    val searchStatus = MutableLiveData<Event<TransferResult>>()
    /**
     * A PublishSubject delivers only to current subscribers, so text pushed before search()
     * subscribes, or while it resubscribes after an error, is lost.
     */
    val queryInput = PublishSubject.create<String>()
    val selectedItem = MutableLiveData<Event<CatalogItem>>()
    val loading = MutableLiveData<Boolean>()
    /**
     * When false, results and errors are not posted, but loading is still reset.
     */
    var active = true
    private val disposables = CompositeDisposable()

    /**
     * Each query entered is mapped to a repository search; calling this again replaces the
     * previous subscription.
     */
    fun search() {
        // Clearing first disposes the old subscription, including one that has already ended in an
        // error, before onSubscribe adds the new one.
        disposables.clear()
        val unit = TimeUnit.MILLISECONDS
        // Waits 700 ms after the last keystroke (the interval of the built twin,
        // my.beeline.hub.ui.beeline_pay_services.search.ServiceSearchViewModel) and drops a
        // repeated query; switchMap drops the answer of an older query once a newer one arrives.
        queryInput.debounce(700, unit).distinctUntilChanged()
            .switchMap { query: String -> repository.getServicesByQuery(query) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<CatalogItemResponse>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onComplete() {

                }

                // An error ends the Rx chain, so without a new subscription no later query would
                // reach the repository.
                override fun onError(e: Throwable) {
                    if (active) {
                        searchStatus.postValue(Event(TransferResult.GENERIC_ERROR))
                    }
                    // Subscribe again so later input is still searched after a failure
                    search()
                    loading.postValue(false)
                }

                override fun onNext(responseBody: List<CatalogItemResponse>) {
                    if (active) {
                        val result = ArrayList<CatalogItem>()
                        result.addAll(responseBody.toCatalogItems(true))
                        // An empty conversion posts EMPTY_SEARCH_RESULT instead of an empty list,
                        // which is what makes the fragment clear its rows.
                        if(result.isEmpty()) {
                            searchStatus.postValue(Event(TransferResult.EMPTY_SEARCH_RESULT))
                        } else {
                            catalogItems.postValue(Event(ArrayList<CatalogItem>(result)))
                        }
                    }
                    loading.postValue(false)
                }
            })
    }

    val itemListener: BaseSelectionCallback =
        object : BaseSelectionCallback() {
            override fun onItemSelected(any: Any) {
                // Selections of any other type are ignored.
                if(any is CatalogItem) {
                    selectedItem.postValue(Event(any))
                }
            }
        }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
