/*
 * Turns typed search text into service catalog results for the screen. getServiceBySearch pushes
 * queries of two or more characters into a subject, and init starts the chain in
 * subscribeToQueries. That chain debounces the queries, drops repeats and switches to the
 * repository's lookup for the latest one. Its observer posts a result list, an empty-result error
 * or a generic error as one-shot events, and it also drives a progress flag. isHandleResponse is
 * shared between the two paths, so a too-short query suppresses a result still in flight.
 */
package my.beeline.hub.ui.beeline_pay_services.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.beeline_pay.service.CatalogItemResponse
import my.beeline.hub.data.models.beeline_pay.service.custom.CatalogItem
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseDorteDorViewModel
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event
import my.beeline.hub.utils.formDorteDorServices

class ServiceSearchViewModel(
    val dorteDorRepository: DorteDorRepository,
    preferences: Preferences,
    packageInfoService: PackageInfoService
) : BaseDorteDorViewModel(preferences, packageInfoService) {
    /**
     * Holds only the current query subscription; it is cleared before each resubscription and in
     * onCleared.
     */
    var mDisposable = CompositeDisposable()

    private val _successServices = MutableLiveData<Event<ArrayList<CatalogItem>>>()
    val successServices: LiveData<Event<ArrayList<CatalogItem>>> get() = _successServices
    private val _onErrorWithType = MutableLiveData<Event<ErrorType>>()
    val onErrorWithType: LiveData<Event<ErrorType>> get() = _onErrorWithType
    private val querysubject = PublishSubject.create<String>()
    private val _goToSubServices = MutableLiveData<Event<CatalogItem>>()
    val goToSubServices: LiveData<Event<CatalogItem>> get() = _goToSubServices
    private val _progressShowing = MutableLiveData<Boolean>()
    val isProgressShowing: LiveData<Boolean> get() = _progressShowing
    /**
     * A query under two characters sets this false so a late response or error cannot overwrite
     * the emptied list; the next valid query sets it true again.
     */
    var isHandleResponse = true

    /**
     * Clicked objects that are not CatalogItem are ignored; a CatalogItem becomes a one-shot
     * navigation event.
     */
    val onRecyclerViewItemClickListener: RecyclerItemClickCallback = object : RecyclerItemClickCallback {
        override fun onItemClick(obj: Any) {
            val catalogItem = obj as? CatalogItem
            catalogItem?.let { _goToSubServices.postValue(Event(it)) }
        }
    }

    /**
     * Subscribes anew on every call, disposing the earlier subscription first. After an error the
     * chain is dead, so onError calls this again to keep queries flowing.
     */
    private fun subscribeToQueries() {
        // Disposes the old chain first so that only one observer reacts to each query, including
        // when onError calls this again.
        mDisposable.clear()
        // A query passes only after 700 ms without a newer one, and is then skipped if it equals
        // the last one passed. For example, if "ab" was already searched, typing "abc" and back to
        // "ab" within 700 ms sends nothing new.
        querysubject.debounce(700, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { query ->
                _progressShowing.postValue(true)
                dorteDorRepository.getServicesByQuery(query)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<CatalogItemResponse>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable.add(d)
                }

                // The progress flag is hidden even when the response is ignored.
                override fun onNext(responseBody: List<CatalogItemResponse>) {
                    if (isHandleResponse) {
                        val services = ArrayList<CatalogItem>()
                        responseBody?.let {
                            services.addAll(formDorteDorServices(it, true))
                        }

                        // An empty result is reported as EMPTY_SEARCH_RESULT instead of posting an
                        // empty list.
                        if (services.isEmpty()) {
                            _onErrorWithType.postValue(Event(ErrorType.EMPTY_SEARCH_RESULT))
                        } else {
                            _successServices.postValue(Event(ArrayList(services)))
                        }
                    }
                    _progressShowing.postValue(false)
                }

                override fun onError(e: Throwable) {
                    if (isHandleResponse) {
                        _onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
                    }
                    // The rebuilt chain starts with fresh distinctUntilChanged state, so retyping
                    // the failed query searches it again.
                    subscribeToQueries()
                    _progressShowing.postValue(false)
                }

                override fun onComplete() {}
            })
    }

    fun getServiceBySearch(query: String) {
        // A one-character or empty query never reaches the subject; it clears the list at once.
        // Queries sent before init are lost because the subject does not replay.
        if (query.length > 1) {
            isHandleResponse = true
            querysubject.onNext(query)
        } else {
            isHandleResponse = false
            _successServices.postValue(Event(arrayListOf()))
        }
    }

    fun init() {
        subscribeToQueries()
    }

    override fun onCleared() {
        mDisposable.clear()
        super.onCleared()
    }
}
