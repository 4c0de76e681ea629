/*
 * Runs the screen for choosing a number to buy. It loads number categories and the numbers in
 * them, filters and searches those numbers, and reserves the number the user picked. Results reach
 * the UI as NumbersEvent values sent through event() into eventLiveData, and also through LiveData
 * for categories, list emptiness and the reservation result. At start it shows progress and, when
 * asked, cancels a saved purchase. It then follows shouldContinueProcess: true first checks for an
 * unfinished purchase, and false loads numbers right away. The last full load is cached as a flat
 * list of headers and numbers in duplicateNumberItems, and filtering and empty searches reuse it;
 * the size of selectedCategories decides between a paged search and a search over all categories.
 */
package my.beeline.selfservice.ui.buynumber.numbers

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlowable
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.repository.parseErrorToMessageScreen
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.NumberItem
import my.beeline.selfservice.entity.NumbersListItem
import my.beeline.selfservice.entity.NumbersListItem.Header
import my.beeline.selfservice.entity.NumbersListItem.Number
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent.Error
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent.ErrorMessageScreen
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent.Numbers
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent.PagingSearchNumbers
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent.Progress
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent.RefreshProgress
import my.beeline.selfservice.ui.buynumber.numbers.NumbersEvent.UserHasOldProcess
import com.zalderio.flycommons.SingleLiveEvent2 as SingleLiveEvent
import app.selfservice.flow.NumberItemPageSourceFactory
import my.beeline.selfservice.ui.buynumber.numbers.paging_source.NumberItemPageSource
import app.selfservice.flow.NumberPurchaseUseCase
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Only the "reset" flag of arguments is read, and a null Bundle counts as false; numbersInteractor
 * supplies the repository, the auth DAO and the purchase steps.
 */
class NumbersViewModel(
    arguments: Bundle?,
    private val numbersInteractor: NumberPurchaseUseCase,
    internal val selfServiceAnalytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * event() sets this with value rather than postValue, so every event must be sent from the
     * main thread.
     */
    val eventLiveData = MutableLiveData<NumbersEvent>()
    val categoriesLiveData = MutableLiveData<List<NumberCategory>>()
    /**
     * Category ids used by number requests and by the choice of search mode; getGoldenNumbers only
     * adds ids, so ids from earlier loads stay in the set.
     */
    val selectedCategories = hashSetOf<Long>()

    /**
     * Starts as true until the first load or refresh posts whether the list is empty.
     */
    val isNumbersListEmpty = MutableLiveData<Boolean>()

    /**
     * Flat list from the last full load or refresh. Null means no list has loaded yet or a reload
     * has begun, and in that case getCategoryNumbers does nothing.
     */
    internal var duplicateNumberItems: List<NumbersListItem>? = null
    /**
     * Set to null each time a new list or search result is shown, so a reservation can't use a
     * number from an older list.
     */
    var selectedNumber: NumberItem? = null
    var numbersListState: Parcelable? = null

    /**
     * Raw server groups from the last load or refresh; each response replaces it completely.
     */
    internal var goldenNumbers: List<GoldenNumbers> = arrayListOf()

    /**
     * The search waiting out its delay; each new search call cancels it, so only the last input
     * within 500 ms runs.
     */
    private var searchJob: Job? = null
    /**
     * Starts as false, so the collector in init receives false at once and loads numbers. A
     * StateFlow drops a value equal to the current one, so only a change triggers the collector
     * again.
     */
    private val _shouldContinueProcess = MutableStateFlow<Boolean>(false)
    val shouldContinueProcess = _shouldContinueProcess.asStateFlow()

    init {
        isNumbersListEmpty.postValue(true)
        // Progress is shown before any request starts; the load and purchase-check handlers hide
        // it again.
        event(NumbersEvent.Progress(true))
        // The comparison with true makes a null Bundle or a missing key skip the reset.
        if (arguments?.getBoolean("reset") == true) {
            resetSavedNumberHash()
        }
        viewModelScope.launch {
            // Runs for the life of the ViewModel. The first value is false and starts
            // getGoldenNumbers at once, so a later true runs the old-purchase check after that
            // load has already begun.
            shouldContinueProcess.collect { result ->
                if (result) checkNumberPurchaseStatus()
                else {
                    getGoldenNumbers()
                }
            }
        }
    }

    /**
     * The empty string only seeds the chain, so isNPAuthExists runs on the io thread under
     * subscribeOn. An empty Optional reloads numbers, and a screen in it is reported as
     * UserHasOldProcess.
     */
    private fun checkNumberPurchaseStatus() {
        disposable.add(
            Single.just("")
                .flatMap { Single.just(numbersInteractor.authDao.isNPAuthExists()) }
                .subscribeOn(Schedulers.io())
                .flatMap { inProgress ->
                    if (inProgress) {
                        // The server is asked only when saved purchase auth exists; a screen in
                        // the Optional means an earlier purchase is still open.
                        numbersInteractor.checkPurchaseStatus()
                    } else {
                        // An empty Optional stands for no earlier purchase, which sends the
                        // success branch to getGoldenNumbers.
                        Single.just(Optional<MessageScreen?>(null))
                    }
                }
                .subscribe(
                    { if (it.value == null) getGoldenNumbers() else event(UserHasOldProcess(it.value!!)) },
                    { event(ErrorMessageScreen(parseErrorToMessageScreen(it as Exception))) }
                )
        )
    }

    /**
     * Searches by ctn across every id in selectedCategories. Each call builds its own chain, so
     * switchMap only ever sees this one value.
     */
    private fun getAllCategoriesSearchNumbers(number: String) {
        disposable.add(
            Observable.just(number)
                .doOnNext { event(RefreshProgress(true)) }
                .switchMap {
                    // The repository returns an RxJava 2 stream that is bridged to v3; the request
                    // runs on io and the result arrives on the main thread, where event() needs
                    // it.
                    RxJavaBridge.toV3Observable(numbersInteractor.numbersRepository.searchForNumberByCtn(it, selectedCategories))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                .flatMap {
                    // Wraps the built list as a single emission for handleSearchResults.
                    Observable.fromArray(buildSearchListItems(it))
                }
                .subscribe(
                    { handleSearchResults(this, it) }, {
                        // Hides the refresh indicator before the error event, so a failed search
                        // doesn't leave it spinning.
                        event(RefreshProgress(false))
                        event(Error(it))
                    }
                )
        )
    }

    /**
     * Unlike getNumberList, adds a header only when the group has numbers. Groups [A with 2
     * numbers, B with 0] give [Header A, Number, Number]. A group with no area adds its numbers
     * without a header.
     */
    private fun buildSearchListItems(goldenNumbers: List<GoldenNumbers>): ArrayList<NumbersListItem> {
        val list = ArrayList<NumbersListItem>()
        goldenNumbers.forEach { numberItem ->
            numberItem.area?.let { category ->
                if (numberItem.numbers.isNotEmpty()) {
                    list.add(
                        Header(
                            id = category.id,
                            title = category.area,
                            price = category.price
                        )
                    )
                }
            }
            numberItem.numbers.forEach { number ->
                list.add(Number(number))
            }
        }
        return list
    }

    /**
     * Filters the cached list without a network call. A null id shows the whole list. Otherwise it
     * keeps headers with that id and numbers whose categoryId converts to it: id 5 on [Header 5,
     * Number cat 5, Header 7, Number cat 7] gives [Header 5, Number cat 5].
     */
    fun getCategoryNumbers(id: Long? = null) {
        if (duplicateNumberItems != null) {
            duplicateNumberItems?.let { numberItems ->
                if (id == null) {
                    event(Numbers(numbers = numberItems))
                } else {
                    val list = ArrayList<NumbersListItem>()
                    numberItems.forEach { numbersList ->
                        when (numbersList) {
                            is Header -> {
                                if (numbersList.id == id) {
                                    list.add(numbersList)
                                }
                            }

                            is Number -> {
                                // A failed categoryId conversion drops only that number, and
                                // filtering goes on with the rest.
                                try {
                                    if (numbersList.numberItem.categoryId?.toLong() == id) {
                                        list.add(numbersList)
                                    }
                                } catch (e: Exception) {
//                                    Do nothing
                                }
                            }
                        }
                    }
                    event(Numbers(list))
                }
            }
        }
    }


    /**
     * Full load: categories, then their ids, then the numbers for those ids, then a flat list that
     * is cached and shown. On failure it hides progress, shows the parsed message screen and logs
     * numberDisplayFailed.
     */
    fun getGoldenNumbers() {
        disposable.add(
            RxJavaBridge.toV3Observable(numbersInteractor.numbersRepository.getCategories())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The cache is cleared as soon as categories arrive, so filtering or an empty
                    // search can't show the old list while the new numbers load.
                    duplicateNumberItems = null
                }
                .flatMap { categories ->
                    categoriesLiveData.postValue(categories)
                    // A set, so repeated category ids become one id in the request.
                    val categoriesId = hashSetOf<Long>()
                    categoriesId.clear()
                    categories.forEach {
                        categoriesId.add(it.id)
                    }
                    // fromArray with a single argument emits the whole set as one item.
                    Observable.fromArray(categoriesId)
                }
                .switchMap {
                    // Adds the loaded ids to any ids already selected; before each new numbers
                    // request, switchMap drops the previous one.
                    selectedCategories.addAll(it)
                    getGoldenNumbersByCategories(it)
                }
                .subscribe(
                    { duplicateList ->
                        isNumbersListEmpty.postValue(duplicateList.isEmpty())
                        // Cached for getCategoryNumbers and for restoring the list after an empty
                        // search.
                        duplicateNumberItems = duplicateList
                        selectedNumber = null
                        event(Progress(false))
                        Timber.d("NumbersLog: $duplicateList")
                        event(Numbers(duplicateList))
                    },
                    {
                        event(Progress(false))
                        val exception = it as Exception
                        // Shows a message screen parsed from the exception and records the failure
                        // in analytics.
                        event(ErrorMessageScreen(parseErrorToMessageScreen(exception)))
                        selfServiceAnalytics.logEvent(
                            AnalyticsTracker.AnalyticsEvent(
                                eventName = "numberDisplayFailed",
                                error = exception,
                                process = "buy number",
                            )
                        )
                    }
                )
        )
    }

    private fun getGoldenNumbersByCategories(
        categoriesId: HashSet<Long>,
    ): Observable<List<NumbersListItem>> {
        // Requests numbers for the given ids on io and delivers them on the main thread.
        return RxJavaBridge.toV3Observable(numbersInteractor.numbersRepository.getGoldenNumbers(categoriesId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Stores the raw groups before flattening, so goldenNumbers and the cached list
                // come from the same response.
                goldenNumbers = it
                Observable.fromArray(getNumberList(it))
            }
    }

    /**
     * Adds a header for every group that has an area, even one with no numbers: [A with 0, B with
     * 1] gives [Header A, Header B, Number].
     */
    internal fun getNumberList(goldenNumbers: List<GoldenNumbers>): List<NumbersListItem> {
        val list = ArrayList<NumbersListItem>()
        goldenNumbers.forEach { numberItem ->
            numberItem.area?.let { category ->
                list.add(
                    Header(
                        id = category.id,
                        title = category.area,
                        price = category.price
                    )
                )
            }
            numberItem.numbers.forEach { number ->
                list.add(Number(number))
            }
        }
        return list
    }


    /**
     * Paged search used when exactly one category is selected.
     */
    private fun getPagedNumbers(query: CharSequence) {
        disposable.add(
            Flowable.just(query)
                .debounce(200, TimeUnit.MILLISECONDS)
                .doOnNext { event(RefreshProgress(true)) }
                .switchMap {
                    // A new factory for each query, holding the current categories and the query
                    // text.
                    val shortPageSource: NumberItemPageSourceFactory =
                        NumberItemPageSourceFactory(
                            numbersInteractor,
                            selectedCategories,
                            it,
                        )
                    // The lambda is called for each new paging source the Pager needs, so every
                    // invalidation gets a fresh NumberItemPageSource from the same factory.
                    Pager(
                        PagingConfig(
                            pageSize = 100,
                            initialLoadSize = 58
                        )
                    ) {
                        shortPageSource.invoke() as NumberItemPageSource
                    }.flow.conflate().asFlowable()
                }
                .subscribe(
                    {
                        // Runs for every PagingData emission, so the selection is cleared and
                        // analytics logged each time, not once per query.
                        selectedNumber = null
                        event(RefreshProgress(false))
                        event(PagingSearchNumbers(it))
                        selfServiceAnalytics.buyNumber("Поиск_номера")
                    }
                )
        )
    }


    /**
     * Fire-and-forget: cancelPurchase runs on io, and its completion isn't reported to the UI.
     */
    private fun resetSavedNumberHash() {
        disposable.add(
            Completable.fromAction {
                numbersInteractor.cancelPurchase()
            }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * A null event is ignored. Each call replaces the previous value, so an observer that isn't
     * active sees only the latest event.
     */
    fun event(event: NumbersEvent?) {
        event?.let {
            eventLiveData.value = it
        }
    }

    /**
     * Fetches numbers again for the current selectedCategories without reloading categories. It
     * updates the cache, goldenNumbers and emptiness and hides refresh progress, but it sends no
     * Numbers event, so the shown list isn't replaced here.
     */
    fun refreshNumbers() {
        disposable.add(
            RxJavaBridge.toV3Observable(numbersInteractor.numbersRepository.getGoldenNumbers(selectedCategories))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        isNumbersListEmpty.postValue(it.isEmpty())
                        duplicateNumberItems = getNumberList(it)
                        selectedNumber = null
                        goldenNumbers = it
                        event(RefreshProgress(false))
                    }, {
                        event(RefreshProgress(false))
                        val exception = it as Exception
                        event(ErrorMessageScreen(parseErrorToMessageScreen(exception)))
                        selfServiceAnalytics.logEvent(
                            AnalyticsTracker.AnalyticsEvent(
                                eventName = "numberDisplayFailed",
                                error = exception,
                                process = "buy number",
                            )
                        )
                    }
                )
        )
    }

    /**
     * Empty input with a cached list restores the list, filtered to the only category when just
     * one is selected. Other input runs a paged search for one category or a full search for more
     * than one. {5} with "" calls getCategoryNumbers(5); {5, 7} with "777" calls
     * getAllCategoriesSearchNumbers.
     */
    fun searchForNumberByCtn(value: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Let typing settle before searching
            delay(500)
            // With no cached list, empty input goes on to search with an empty string.
            if (value.isEmpty() && duplicateNumberItems != null) {
                getCategoryNumbers(
                    when (selectedCategories.size) {
                        1 -> {
                            selectedCategories.first()
                        }

                        else -> {
                            null
                        }
                    }
                )
            } else {
                when (selectedCategories.size) {
                    1 -> {
                        getPagedNumbers(value)
                    }

                    else -> {
                        getAllCategoriesSearchNumbers(value)
                    }
                }
            }
        }.also {
            it.start()
        }
    }

    /**
     * Reservation status: loading when the chain is subscribed, then success with the server page
     * or the error.
     */
    val numberReserve = SingleLiveEvent<Result<ServerDrivenDesignDto>?>()

    /**
     * Does nothing unless a number with a ctn is selected. The analytics event is built once and
     * later completed with the server's exceptionType or with the error.
     */
    fun setSelectedNumbersReserved(deviceId: String) {
        selectedNumber?.let { numberItem ->
            numberItem.ctn?.let { selectedNumber ->
                val analyticsEvent = AnalyticsTracker.AnalyticsEvent(
                    eventName = "numberSelected",
                    process = "buy number",
                    category = this.selectedNumber?.categoryId,
                )
                // Category and price are read now, because a list reload during the request sets
                // selectedNumber to null.
                val categoryId = this.selectedNumber?.categoryId
                val price = this.selectedNumber?.price
                val reserveNumber = ReserveNumber(
                    deviceId = deviceId,
                    number = selectedNumber
                )
                // The order is: release this device's existing reservations, then reserve the new
                // ctn, then store it with buyNumber (REQUEST pages only). A failure at any step goes to the error handler and
                // skips the steps after it.
                disposable.add(
                    RxJavaBridge.toV3Single(numbersInteractor.numbersRepository.getReservedNumbersByDeviceId(deviceId)
                        .flatMapCompletable {
                            // Receives what getReservedNumbersByDeviceId returned for this device.
                            numbersInteractor.releaseReservedNumbers(
                                deviceId,
                                reserveNumber = it,
                            )
                        }
                        .andThen(
                            numbersInteractor.numbersRepository.setNewSelectedNumberReserved(
                                action = "NUMBER_PURCHASE",
                                reserveNumber = reserveNumber
                            )
                        )
                        .doOnSuccess {
                            // The number is stored locally only when the server answers with a
                            // REQUEST page.
                            if (it.pageType == "REQUEST") {
                                // Runs on the io thread inside doOnSuccess; if it throws, the
                                // Single fails and the error branch posts the error.
                                numbersInteractor.buyNumber(
                                    ctn = selectedNumber,
                                    categoryId = categoryId,
                                    price = price
                                )
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe {
                            // Loading is posted when the chain is subscribed, before any request
                            // completes.
                            numberReserve.postValue(Result.loading())
                        }
                        .subscribe(
                            {
                                numberReserve.postValue(Result.success(it))
                                // The title records the server's exceptionType on a successful
                                // reply.
                                analyticsEvent.title = it.exceptionType
                                selfServiceAnalytics.logEvent(analyticsEvent)
                            },
                            {
                                numberReserve.postValue(Result.error(it))
                                analyticsEvent.error = it as Exception
                                selfServiceAnalytics.logEvent(analyticsEvent)
                            }
                        )
                )
            }
        }
    }

    /**
     * Sent through the StateFlow, so a value equal to the current one is dropped: a repeated false
     * doesn't reload, and a repeated true doesn't check again.
     */
    fun setShouldContinueProcess(result: Boolean) {
        viewModelScope.launch {
            _shouldContinueProcess.emit(result)
        }
    }

    companion object {
        /**
         * The same key that init reads from arguments.
         */
        const val RESET_SAVED_NUMBER_HASH = "reset"

        /**
         * A search result: the list replaces the shown numbers, the selection is cleared and the
         * search is logged.
         */
        fun handleSearchResults(viewModel: NumbersViewModel, items: ArrayList<*>) {
            // The cast holds for lists from buildSearchListItems, which are the only lists passed
            // here in this class.
            @Suppress("UNCHECKED_CAST")
            val list = items as ArrayList<NumbersListItem>
            viewModel.isNumbersListEmpty.postValue(list.isEmpty())
            viewModel.selectedNumber = null
            viewModel.event(RefreshProgress(false))
            Timber.d("StateObserver: ------------------------")
            Timber.d("StateObserver: Search Result $list")
            Timber.d("StateObserver: ------------------------")
            viewModel.event(Numbers(list))
            viewModel.selfServiceAnalytics.buyNumber("Поиск_номера")
        }

        /**
         * A failed numbers load: the progress ends and the error's message screen is shown and logged.
         */
        fun onNumbersLoadError(viewModel: NumbersViewModel, throwable: Throwable) {
            // Same steps as the error branches of getGoldenNumbers and refreshNumbers, but it
            // hides Progress rather than RefreshProgress.
            viewModel.event(Progress(false))
            val exception = throwable as Exception
            viewModel.event(ErrorMessageScreen(parseErrorToMessageScreen(exception)))
            viewModel.selfServiceAnalytics.logEvent(
                AnalyticsTracker.AnalyticsEvent(
                    eventName = "numberDisplayFailed",
                    error = exception,
                    process = "buy number",
                )
            )
        }
    }
}
