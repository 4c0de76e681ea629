/*
 * Shows and submits the user's registration data while buying a number. On creation it loads the
 * stored data for the "purposeBuyNumber" purpose, rewriting six-character dates into the display
 * pattern, and loads a map of endpoint paths. The regular flow logs in with timed retries, posts
 * the pair of screens to startProcess and logs an analytics event. The SmartSim flow authorizes,
 * then starts the purchase, posting to smartSimStartProcess. Both SmartSim steps read endPointMap,
 * so their endpoints depend on pageType() having finished first.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import app.analytics3.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.selfservice.flow.NumberPurchaseUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.ParseException
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.StartProcessData
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.hub.utils.DatePatterns
import my.beeline.hub.utils.DateTimeUtils
class UserDataBuyNumberViewModel(
    private val numbersInteractor: NumberPurchaseUseCase,
    private val selfServicesAnalytics: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Holds the login result as a pair of optional screens; observers get loading, then success or
     * error.
     */
    private val startProcess = MutableLiveData<Result<Pair<MessageScreen?, MessageScreen?>>>()
    private val smartSimStartProcess = MutableLiveData<Result<StartProcessData>>()

    // endpoint paths loaded by pageType(), used by the SmartSim session and process
    private var endPointMap: Map<String, String>? = null

    /**
     * Both loads run on the io scheduler, so neither waits for the other.
     */
    init {
        readRegData()
        pageType()
    }

    /**
     * Converts between the two DatePatterns; a string that fails to parse comes back unchanged.
     */
    private fun changeDateFormat(date: String): String {

        return try {
            DateTimeUtils.convertDateToString(
                DateTimeUtils.convertStringToDate(
                    date,
                    DatePatterns.YY_MM_DD_BY_WITHOUT_SPACE.value
                ),
                DatePatterns.DD_MM_BY_WITHOUT_SPACE.value
            )
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * Only strings of exactly DATE_LENGTH characters are converted: "900115" is reformatted, while
     * "15.01.1990" or null pass through as they are.
     */
    private fun dateConverter(date: String?) = if (date?.length == DATE_LENGTH) changeDateFormat(date) else date

    /**
     * Errors are ignored, so endPointMap stays null and callers fall back to their default paths.
     */
    private fun pageType() {
        disposable.add(
            RxJavaBridge.toV3Single(numbersInteractor.numbersRepository
                .pageType("SMARTSIM_RESIDENT_START"))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { endPointMap = it },
                    {}
                )
        )
    }

    fun readRegData() {
        disposable.add(
            numbersInteractor.idDataDao.getByPurpose("purposeBuyNumber")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { setIdData(Result.loading()) }
                .subscribe(
                    { data -> applyIdDataDateConversion(data) },
                    { setIdData(Result.error(it)) }
                )
        )
    }

    /** The stored registration data is posted with its three dates in the display format. */
    internal fun applyIdDataDateConversion(data: IdData) {
        setIdData(
            Result.success(
                data.copy(
                    birthDate = dateConverter(data.birthDate),
                    expirationDate = dateConverter(data.expirationDate),
                    issueDate = dateConverter(data.issueDate)
                )
            )
        )
    }

    /**
     * Runs only after startSmartSimSession has authorized; success and failure both land in
     * smartSimStartProcess.
     */
    private fun startSmartSimProcess(idData: IdData) {
        disposable.add(
            numbersInteractor.purchaseNumber(idData, false)
                .subscribe(
                    { mapSmartSimStartResult(this, it) },
                    { postSmartSimProcessError(this, it) }
                )
        )
    }

    /**
     * The caller's idData is changed in place: birthDate and issueDate are rewritten into the
     * telco format before login.
     */
    fun loginAndStartProcessToBuyNumber(idData: IdData) {
        val event = AnalyticsTracker.AnalyticsEvent(eventName = "personalDataConfirmed", process = "buy number")

        idData.birthDate = idData.birthdateFormattedTelco()
        idData.issueDate = IdData().formatDateTelco(idData.issueDate)

        // zipWith pairs each failure with the next delay. The first three failures wait 2, 5 and
        // 10 seconds and resubscribe. The fourth is paired with the marker 11 and rethrown, so
        // login is tried at most four times.
        disposable.add(
            numbersInteractor.login(idData)
                .doOnSubscribe { startProcess.postValue(Result.loading()) }
                // retry after 2, 5 and 10 seconds, then pass the error on
                .retryWhen { errors ->
                    errors.zipWith(listOf(2L, 5L, 10L, 11L)) { t: Throwable, i: Long -> Pair(t, i) }
                        .flatMapSingle { p ->
                            if (p.second < 11L) Single.timer(p.second, TimeUnit.SECONDS)
                            else Single.error<Long>(p.first)
                        }
                }
                .subscribe(
                    {
                        setStartProcessResult(Result.success(it))
                        // The analytics title comes from the first screen, or from the second when
                        // the first is null.
                        event.title = if (it.first == null) it.second?.title else it.first?.title
                        selfServicesAnalytics.logEvent(event)
                    },
                    {
                        setStartProcessResult(Result.error(it))
                        event.error = it as Exception
                        selfServicesAnalytics.logEvent(event)
                    }
                )
        )
    }

    /**
     * A null result is ignored; postValue lets this run from any thread.
     */
    fun setStartProcessResult(res: Result<Pair<MessageScreen?, MessageScreen?>>?) {
        res?.let { startProcess.postValue(it) }
    }

    fun smartSimStartProcessResult(): LiveData<Result<StartProcessData>> = smartSimStartProcess

    /**
     * Returns the mutable holder, so callers can also post to it.
     */
    fun startProcessResult(): MutableLiveData<Result<Pair<MessageScreen?, MessageScreen?>>> = startProcess

    /**
     * Authorizes with the IIN, or with the document number if the IIN is null or blank, or with an
     * empty string if both are missing. The session path falls back to "/smartsim/login" while the
     * map is not loaded.
     */
    fun startSmartSimSession(idData: IdData) {
        disposable.add(
            numbersInteractor
                .authorizeForPurchase(
                     if (idData.iin.isNullOrBlank()) idData.docNumber ?: "" else idData.iin ?: "",
                    endPointMap?.get("SMARTSIM_SESSION") ?: "/smartsim/login"
                )
                .doOnSubscribe { smartSimStartProcess.postValue(Result.loading()) }
                .subscribe(
                    { startSmartSimProcess(idData) },
                    { postSmartSimProcessError(this, it) }
                )
        )
    }

    companion object {
        /**
         * Length that marks a date as still in the compact stored pattern.
         */
        private const val DATE_LENGTH = 6

        /**
         * A started SmartSim process: the screen and the start URL are posted as the start result.
         * The start URL is null if the page types have not loaded or failed to load.
         */
        fun mapSmartSimStartResult(viewModel: UserDataBuyNumberViewModel, screen: ServerDrivenDesignDto) {
            // Builds StartProcessData from the server screen and the "SMARTSIM_START_URL" endpoint
            // read at this moment.
            viewModel.smartSimStartProcess.postValue(
                Result.success(StartProcessData(viewModel.endPointMap?.get("SMARTSIM_START_URL"), screen))
            )
        }

        /** A failed SmartSim session or process start: the error is posted as the start result. */
        fun postSmartSimProcessError(viewModel: UserDataBuyNumberViewModel, error: Throwable) {
            viewModel.smartSimStartProcess.postValue(Result.error(error))
        }
    }

}
