/*
 * Runs the mobile number purchase flow between the screens, the repository and local storage, and
 * returns most results as RxJava 2 streams subscribed on the IO scheduler. Shared state lives
 * outside the class: the number being bought is always row 0 of the number table, identity data is
 * stored under the purpose "purposeBuyNumber", and purchase tokens sit in the auth table under one
 * operation key. A usual order is to fetch and store identity data, reserve and store a number,
 * log in to save tokens, and then start the purchase process, which reads both stored rows back.
 * Several lookups go through CacheProvider with fixed keys and lifetimes. The smart SIM paths are
 * chosen by a preference flag that transformToken sets.
 */
package my.beeline.selfservice.domain

import android.graphics.Bitmap
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.auth.SmartSimAuthRequestBody
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.hub.utils.DatePatterns
import my.beeline.hub.utils.DateTimeUtils
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.GovData
import my.beeline.selfservice.data.GovDataRequest
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.NumberDao
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.selfservice.data.repository.numbers.NumbersRepository
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.Document
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.LoginToBuyNumber
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.NumbersListItem
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.ReservedFor30DaysNumberItem
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessNumberPurchase
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.entity.number.ConstructorParams
import my.beeline.selfservice.entity.number.DefaultPriceplanItem
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.entity.number.PricePlanData
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.entity.number.UserContact
import my.beeline.selfservice.ui.buynumber.numbers.paging_source.NumberItemPageSource
import my.beeline.selfservice.utils.ImageUtils2
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Has no mutable fields of its own; every value shared between calls is read from or written to
 * the injected DAOs, cache and preferences.
 */
class NumbersInteractor(
    private val repository: NumbersRepository,
    private val authDao: AuthDao,
    private val cache: CacheProvider,
    private val idDataDao: IdDataDao,
    private val numberDao: NumberDao,
    private val mainAppPref: Preferences,
    private val selfServicePreferences: SelfServicePreferences
) : BaseInteractor() {

    companion object {
        /**
         * Action name sent with the reservation, the login requests and the first-checkpoint
         * request.
         */
        const val ACTION_NUMBER_PURCHASE = "NUMBER_PURCHASE"
    }

    /**
     * Converts a date between two patterns. If parsing fails, the original string is returned as
     * it was. A null date gives null.
     */
    private fun changeDateFormat(date: String?, startPattern: String, endPattern: String): String? {
        date ?: return null
        return try {
            // Only ParseException is caught here; any other exception thrown during the conversion
            // reaches the caller.
            DateTimeUtils.convertDateToString(
                DateTimeUtils.convertStringToDate(date, startPattern),
                endPattern
            )
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * Builds the start-purchase request from the stored identity and the stored number. Its dates
     * come from IdData's own telco formatting helpers, not from changeDateFormat. In the code
     * shown it is used only by loginAndStartProcessToBuyNumberV2.
     */
    private fun getStartProcessNumberPurchaseDto(data: IdData, buy: NumberToBuy) =
        StartProcessNumberPurchase(
            Document(
                data.birthdateFormattedTelco(),
                data.countryCode,
                data.docNumber, data.docTypeValue,
                data.formattedExpirationDateTelco,
                data.firstName, data.gender,
                data.iin,
                data.formatDateTelco(data.issueDate), data.issuer, data.lastName, data.middleName
            ),
            buy.msisdn,
            buy.priceplanId,
            buy.numberCategoryId,
            buy.hash
        )

    /**
     * Login for the coroutine flow. Tokens are saved under the same operation key that login and
     * startSmartSimSession use. A success that carries no body is also turned into an error
     * resource, built from the exception's message.
     */
    private suspend fun loginByNumber(number: LoginToBuyNumber): Resource<AuthResponseV2> {
        val result = repository.loginToBuyNumberV2(number)
        val data = result.data
        return if (result.status == Status.SUCCESS && data != null) {
            authDao.insertSuspend(
                AuthEntity(
                    "operation_number_purchase",
                    data.accessToken,
                    data.refreshToken,
                    data.expiresIn,
                    data.refreshExpiresIn
                )
            )
            result
        } else {
            Resource.error(result.exception?.localizedMessage, null, result.exception)
        }
    }

    /**
     * Writes the chosen number into row 0 and keeps the hash of the row already there. It calls
     * blockingGet, so it must run off the main thread; its only caller runs it inside an
     * IO-scheduled chain.
     */
    private fun sdd(msisdn: String, numberCategoryId: String?, price: String?) {
        var hash: String?
        numberDao.run {
            // The count check avoids asking for row 0 when the table is empty. When the table is
            // empty the new row gets a null hash.
            hash = if (count() > 0) {
                getById(0).blockingGet()?.hash
            } else {
                null
            }
        }
        val number = NumberToBuy(0).apply {
            this.msisdn = msisdn
            this.numberCategoryId = numberCategoryId
            this.price = try {
                // Strips every non-digit before parsing, so "12 000" becomes 12000. A string with
                // no digits gives "", and toInt throws on it, so the price becomes 0; a digit run
                // too large for Int also gives 0. A null price stays null.
                price?.replace("[^\\d]".toRegex(), "")?.toInt()
            } catch (e: Exception) {
                0
            }
            this.hash = hash
        }
        numberDao.insert(number)
    }

    /**
     * Maps identity data into the gov request. Missing names become a single space, and both dates
     * go from the no-space pattern to the dash pattern, the reverse of the conversion in
     * getDataByIinAndNumber. newSession is passed through unchanged.
     */
    private fun getGovNumberRequest(data: IdData, buy: NumberToBuy, newSession: Boolean): GovDataRequest {
        val idData = data.run {
            GovData(
                docNumber = docNumber,
                firstName = firstName ?: " ",
                lastName = lastName ?: " ",
                middleName = middleName ?: " ",
                gender = gender,
                issueDate = changeDateFormat(
                    issueDate,
                    DatePatterns.DD_MM_BY_WITHOUT_SPACE.value,
                    DatePatterns.YYYY_MM_DD_BY_DASH.value
                ),
                birthDate = changeDateFormat(
                    birthDate,
                    DatePatterns.DD_MM_BY_WITHOUT_SPACE.value,
                    DatePatterns.YYYY_MM_DD_BY_DASH.value
                ),
                issuer = issuer,
                docType = docTypeValue,
                iin = iin
            )
        }
        return GovDataRequest(
            idData,
            buy.hash,
            buy.priceplanId,
            buy.msisdn,
            buy.numberCategoryId,
            buy.price,
            newSession
        )
    }

    fun addEmail(email: String): Single<ResponseBody> =
        repository.addEmail(email).subscribeOn(Schedulers.io())

    /**
     * After the QR response arrives, row 0 is written as a fresh NumberToBuy that holds only this
     * hash, so any other fields of the earlier row are not carried over.
     */
    fun alternativeQR(hash: String): Single<ServerDrivenDesignDto> =
        repository.alternativeQR(hash).flatMap {
            numberDao.insert(NumberToBuy(0).apply { this.hash = hash })
            Single.just(it)
        }.subscribeOn(Schedulers.io())

    /**
     * Purchase tokens are cleared only when the cancel call succeeds; on error they stay.
     */
    fun cancelNumberPurchase(): Single<CancelOperation> =
        repository.cancelNumberPurchase()
            .doOnSuccess { authDao.clearNPAuthData() }
            .subscribeOn(Schedulers.io())

    /**
     * Cancels every reservation that the device already holds, one after another, and then
     * reserves the new number. If the lookup or any cancellation fails, the chain ends in that
     * error and the new reservation is never requested.
     */
    fun cancelPreviousReservationAndSetNew(
        deviceId: String,
        number: String,
        numberCategoryId: String?,
        price: String?
    ): Single<ServerDrivenDesignDto> {
        val reservedNumber = ReserveNumber(deviceId, number)
        return repository.getReservedNumbersByDeviceId(deviceId) // выбираем все номера у юзера
            .flatMapCompletable { numbers -> // тут возвращается только completable
                val cancellations = numbers.map {
                    repository.cancelNumberReserve(ReserveNumber(deviceId, it.number))
                }
                if (cancellations.isNotEmpty()) {
                    // concat subscribes to each cancellation only after the one before it
                    // completes, so the requests never overlap.
                    Completable.concat(cancellations)
                } else {
                    Completable.complete()
                }
            }
            .andThen(repository.setNewSelectedNumberReserved(ACTION_NUMBER_PURCHASE, reservedNumber))
            .doOnSuccess {
                // The number, category and price are stored locally only when the server answers
                // with page type "REQUEST"; other page types leave row 0 as it was.
                if (it.pageType == "REQUEST") {
                    sdd(number, numberCategoryId, price)
                }
            }.subscribeOn(Schedulers.io())
    }

    fun checkForReservedNumbers(): Observable<List<ReservedFor30DaysNumberItem>> =
        repository.reservedNumbers.subscribeOn(Schedulers.io())

    /**
     * Passes the status screen through unchanged, except when one of its actions targets the
     * delivery-type address held in actionUrl. In that case it saves "ESIM" as the delivery type
     * and emits an empty Optional.
     */
    fun checkNumberPurchaseStatus(): Single<Optional<MessageScreen>> =
        repository.checkNumberPurchaseStatus()
            .flatMap {
                val actionUrl = "https://bee.gg/delivery-type"
                val messageScreen = it.value

                val actions: List<ActionButton>? = messageScreen?.actions
                if (actions == null || actions.isEmpty()) {
                    // With no actions there is nothing to match, so the status is emitted as
                    // received.
                    return@flatMap Single.just(it)
                }

                val doneAction = actions.find { action -> action.url == actionUrl }
                if (doneAction == null) {
                    Single.just(it)
                } else {
                    // The screen returned by the save call is dropped; callers get Optional(null),
                    // which marks that the delivery type was chosen automatically.
                    repository.saveSelectedDeliveryType("ESIM")
                        .map { Optional<MessageScreen>(null) }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getCategories(): Observable<List<NumberCategory>> =
        repository.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Fetches identity data for an IIN. It converts both dates from the dash pattern to the
     * no-space pattern that getGovNumberRequest expects later, and it always replaces the returned
     * iin with the argument.
     */
    fun getDataByIinAndNumber(
        endPoint: String,
        iin: String,
        docNumber: String?,
    ): Single<IdData> =
        repository.getDataByIIN(endPoint, iin, docNumber)
            .map {
                it.copy(
                    birthDate = changeDateFormat(
                        it.birthDate,
                        DatePatterns.YYYY_MM_DD_BY_DASH.value,
                        DatePatterns.DD_MM_BY_WITHOUT_SPACE.value
                    ),
                    iin = iin,
                    issueDate = changeDateFormat(
                        it.issueDate,
                        DatePatterns.YYYY_MM_DD_BY_DASH.value,
                        DatePatterns.DD_MM_BY_WITHOUT_SPACE.value
                    )
                )
            }
            .doOnSuccess {
                idDataDao.insert(
                    it.apply {
                        purpose = "purposeBuyNumber"
                        this.iin = iin
                        docTypeValue = it.type
                    }
                )
                // The IIN is also kept in the main app preferences, apart from the identity table.
                mainAppPref.IIN = iin
            }
            .subscribeOn(Schedulers.io())

    fun getDeliveryStatusForNumberPurchase(): Single<DeliveryStatus> =
        repository.deliveryStatusForNumberPurchase
            .subscribeOn(Schedulers.io())

    /**
     * Cached for one day under a fixed key; passing isRefresh = true asks the cache to go to the
     * repository again.
     */
    fun getDeliveryTypes(isRefresh: Boolean = false): Observable<List<DeliveryType>> =
        cache.observable<List<DeliveryType>>(
            key = "deliveryTypes",
            source = repository.deliveryTypes,
            forceRefresh = isRefresh,
            lifetime = 1L,
            timeUnit = TimeUnit.DAYS
        )
            .subscribeOn(Schedulers.io())

    fun getEsimCertificate(): Single<EsimData> =
        repository.esimCertificate
            .subscribeOn(Schedulers.io())

    fun getMessageScreenSdd(): Single<ServerDrivenDesignDto> =
        repository.messageScreenSdd()
            .subscribeOn(Schedulers.io())

    /**
     * Reads row 0 and converts the DAO's RxJava 3 Single into an RxJava 2 Single so it can join
     * the other chains.
     */
    fun getNumberToBuy(): Single<NumberToBuy> =
        numberDao.getById(0).to(RxJavaBridge.toV2Single())
            .subscribeOn(Schedulers.io())

    fun getNumbers(categoriesId: HashSet<Long>): Observable<List<GoldenNumbers>> =
        repository.getGoldenNumbers(categoriesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Cached for ten minutes; isRefresh forces a new request.
     */
    fun getOrderContent(isRefresh: Boolean): Single<List<OrderContent>> =
        cache.single<List<OrderContent>>(
            key = "OrderContent",
            source = repository.orderContent,
            forceRefresh = isRefresh,
            lifetime = 10L,
            timeUnit = TimeUnit.MINUTES
        )
            .subscribeOn(Schedulers.io())

    /**
     * Pages of 100 items with no placeholders. The factory builds a new page source with the same
     * search text and categories each time the pager needs one.
     */
    fun getPagerGoldenNumbers(ctn: CharSequence, categoriesId: HashSet<Long>): Flowable<PagingData<NumbersListItem>> =
        Pager(
            PagingConfig(
                pageSize = 100,
                enablePlaceholders = false
            )
        ) {
            NumberItemPageSource(repository, categoriesId, ctn)
        }.flowable

    fun getPaymentStatus(customerReference: String): Observable<MessageScreen> =
        repository.getPaymentStatus(customerReference).subscribeOn(Schedulers.io())

    /**
     * Cached for ten days under a fixed key.
     */
    fun getPaymentWebPageURL(isRefresh: Boolean): Single<PaymentWebPageURL> =
        cache.single<PaymentWebPageURL>(
            key = "getNPPaymentWebPageURL",
            source = repository.getPaymentWebPageURL(),
            forceRefresh = isRefresh,
            lifetime = 10L,
            timeUnit = TimeUnit.DAYS
        )
            .subscribeOn(Schedulers.io())

    /**
     * The category id alone is the cache key, so each category's price plan is cached apart from
     * the others for one hour.
     */
    fun getPricePlanByCategoryId(categoryId: String, isRefresh: Boolean): Single<PricePlanData> =
        cache.single<PricePlanData>(
            key = categoryId,
            source = repository.getPricePlanByCategoryId(categoryId),
            forceRefresh = isRefresh,
            lifetime = 1L,
            timeUnit = TimeUnit.HOURS
        )
            .subscribeOn(Schedulers.io())

    /**
     * No forceRefresh is passed, so whether a refresh happens depends on the cache's default for
     * that argument.
     */
    fun getVelveRiaCatalog(): Single<TariffConstructorData> =
        cache.single<TariffConstructorData>(
            key = "getVelveRiaCatalog",
            source = repository.velveRiaCatalog,
            lifetime = 1L,
            timeUnit = TimeUnit.HOURS
        )
            .subscribeOn(Schedulers.io())

    /**
     * Reads the identity data stored by getDataByIinAndNumber.
     */
    fun getRegData(): Single<IdData> =
        idDataDao.getByPurpose("purposeBuyNumber").to(RxJavaBridge.toV2Single())
            .subscribeOn(Schedulers.io())

    /**
     * When the response's sourceData holds a non-empty access token, the account and tokens are
     * saved in the main app preferences; absent fields become empty strings and a missing expiry
     * becomes 0. A non-numeric expiry makes toLong throw, and that turns this Single into an
     * error.
     */
    fun getSmartSimPaymentStatus(customerReference: String): Single<ServerDrivenDesignDto> =
        repository.getSmartSimPaymentStatus(customerReference)
            .doOnSuccess { sdd ->
                sdd.sourceData?.takeIf { !it["access-token"].isNullOrEmpty() }?.let { sourceData ->
                    mainAppPref.auth(
                        account = sourceData["account"].orEmpty(),
                        refreshToken = sourceData["refresh-token"].orEmpty(),
                        accessToken = sourceData["access-token"].orEmpty(),
                        expiresIn = sourceData["expires-in"]?.toLong() ?: 0L
                    )
                }
            }.subscribeOn(Schedulers.io())

    /**
     * Uses the process id that startSmartSimProcess or startFreeSmartSimSession stored in row 0,
     * or an empty string if none is set.
     */
    fun getSmartSimPaymentWebPageURL(): Single<PaymentWebPageURL> =
        numberDao.getById(0).to(RxJavaBridge.toV2Single())
            .subscribeOn(Schedulers.io())
            .flatMap {
                repository.getSmartSimPaymentWebPageURL(
                    it.processId.orEmpty()
                ).subscribeOn(Schedulers.io())
            }

    fun getTariffList(): Single<List<OfferData>> =
        repository.tariffList.subscribeOn(Schedulers.io())

    fun isNPAuthTokensExists(): Single<Boolean> {
        // Starting from a dummy value and reading the DAO inside flatMap delays the database query
        // until subscription, so it runs on the IO scheduler and not on the caller's thread.
        return Single.just("")
            .flatMap {
                Single.just(authDao.isNPAuthExists())
            }.subscribeOn(Schedulers.io())
    }

    fun loadCheckPointAndSaveSelectedPricePlan(pricePlanId: String): Single<MessageScreen> {
        Timber.d("KatLog: pricePlanId $pricePlanId")
        // The chosen price plan is written to row 0 only after the checkpoint request succeeds.
        return repository.getFirstCheckPoint(ACTION_NUMBER_PURCHASE)
            .doOnSuccess {
                numberDao.setPriceplanId(pricePlanId, 0)
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Face-based login; on success the tokens replace the purchase auth entry under the same
     * operation key used by the other login paths.
     */
    fun login(docValue: String): Single<AuthResponseV2> {
        return repository.loginToBuyNumber(LoginToBuyNumber(docValue, "face", ACTION_NUMBER_PURCHASE))
            .doOnSuccess {
                authDao.insert(
                    AuthEntity(
                        "operation_number_purchase",
                        it.accessToken,
                        it.refreshToken,
                        it.expiresIn,
                        it.refreshExpiresIn
                    )
                )
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Fails at once when the identity has neither an IIN nor a document number, and prefers the
     * IIN when both exist. After login, PurchaseStatusHandler, which receives this interactor,
     * produces the pair of screens.
     */
    fun loginAndStartProcessToBuyNumber(idData: IdData): Single<Pair<MessageScreen?, MessageScreen?>> {
        val single: Single<Pair<MessageScreen?, MessageScreen?>> =
            if (idData.iin == null && idData.docNumber == null) {
                Single.error(Throwable("IIN && docNumber read error"))
            } else {
                repository.loginToBuyNumber(
                    LoginToBuyNumber(
                        idData.iin ?: idData.docNumber!!, "face", ACTION_NUMBER_PURCHASE
                    )
                )
                    .flatMap(PurchaseStatusHandler(idData, this))
            }
        return single.subscribeOn(Schedulers.io())
    }

    /**
     * In the returned pair, the first screen comes from starting a new purchase process and the
     * second comes from an already running purchase status. At most one of the two is set.
     */
    suspend fun loginAndStartProcessToBuyNumberV2(): Result<Pair<MessageScreen?, MessageScreen?>> {
        return withContext(Dispatchers.IO) {
            // Reads the identity stored under the purchase purpose; the same IIN-or-document rule
            // as the Rx version applies.
            val idData = idDataDao.getByPurposeV2("purposeBuyNumber")
            if (idData.iin == null && idData.docNumber == null) {
                return@withContext Result.error(
                    Throwable("IIN && docNumber read error")
                )
            }

            val loginResult = loginByNumber(
                LoginToBuyNumber(
                    idData.iin ?: idData.docNumber!!,
                    "face",
                    ACTION_NUMBER_PURCHASE
                )
            )

            // Any failed login stops the flow before the status check, so no process starts
            // without stored tokens.
            if (loginResult.status != Status.SUCCESS) {
                Timber.e("KatLogInteractor: authError ${loginResult.exception}")
                return@withContext Result.error(Throwable(loginResult.exception))
            }

            val purchaseStatus = repository.checkNumberPurchaseStatusV2()
            Timber.d("KatLogInteractor: dataOptional ${purchaseStatus.data}")

            // A non-null status means a purchase is already running, so no new process is started.
            return@withContext if (purchaseStatus.data != null) {
                Timber.d("KatLogInteractor: purchaseStatus 2 null")
                Result.success(Pair(null, purchaseStatus.data?.value))
            } else {
                // Row 0 supplies the msisdn, price plan, category and hash for the start request.
                val number = numberDao.getByIdV2(0)
                Timber.d("KatLogInteractor: numbers $number")
                val dto = getStartProcessNumberPurchaseDto(idData, number)
                val startProcessResult = repository.startProcessToBuyNumberV2(dto)
                Timber.d("KatLogInteractor: startProcessResult ${startProcessResult.data}")
                // A start call that returns no screen still counts as success, with a pair of two
                // nulls.
                Result.success(Pair(startProcessResult.data, null))
            }
        }
    }

    fun makePayment(): Observable<MessageScreen> =
        repository.makePayment().subscribeOn(Schedulers.io())

    fun pageType(pageType: String): Single<Map<String, String>> =
        repository.pageType(pageType).subscribeOn(Schedulers.io())

    /**
     * The key is the body's string form, so requests whose bodies print the same within one minute
     * share a single cached response.
     */
    fun postConstructorParams(body: ConstructorParams): Single<DefaultPriceplanItem> {
        val key = body.toString()
        return cache.single<DefaultPriceplanItem>(
            key = key,
            source = repository.postConstructorParams(body),
            lifetime = 1L,
            timeUnit = TimeUnit.MINUTES
        )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Makes the same repository call as makePayment.
     */
    fun proceedToPaymentOrGetStatus(): Observable<MessageScreen> =
        repository.makePayment().subscribeOn(Schedulers.io())

    fun refreshNumbers(categoriesId: HashSet<Long>): Observable<List<GoldenNumbers>> =
        repository.getGoldenNumbers(categoriesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Clears the stored purchase tokens through the same DAO call that cancelNumberPurchase makes
     * on success.
     */
    fun resetSavedNumberHash(): Completable = Completable
        .fromAction { authDao.clearNPAuthData() }
        .subscribeOn(Schedulers.io())

    fun retryNumberPurchase(): Single<MessageScreen> {
        return repository.retryNumberPurchase()
            .subscribeOn(Schedulers.io())
    }

    fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen> =
        repository.saveSelectedDeliveryType(deliveryType)
            .subscribeOn(Schedulers.io())

    fun searchForNumberByCtn(
        ctn: CharSequence,
        categoriesId: HashSet<Long>
    ): Observable<List<GoldenNumbers>> =
        repository.searchForNumberByCtn(ctn, categoriesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun sendDeliveryInfoForNumberPurchase(deliveryInfo: DeliveryFormData): Single<MessageScreen> =
        repository.sendDeliveryInfoForNumberPurchase(deliveryInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Compresses the photo, then reads row 0 and the stored identity together, and sends the face
     * with the number and document type. Missing values are sent as empty strings, and an error
     * from either read fails the whole call.
     */
    fun sendFacePhoto(photo: Bitmap?): Single<ServerDrivenDesignDto> =
        ImageUtils2.compressImage(photo)
            .flatMap { face ->
                Single.zip(
                    numberDao.getById(0).to(RxJavaBridge.toV2Single()),
                    idDataDao.getByPurpose("purposeBuyNumber").to(RxJavaBridge.toV2Single()),
                    BiFunction { numberToBuy, regData -> Pair(numberToBuy, regData) }
                ).flatMap {
                    val (numberToBuy, regData) = it

                    repository.verifyFaceByServe(
                        getMultipartData(face, "personPhoto"),
                        numberToBuy.msisdn.orEmpty(),
                        regData.docTypeValue.orEmpty()
                    )
                }
            }.subscribeOn(Schedulers.io())

    fun sendIsEsimSupported(body: EsimSupport): Single<MessageScreen> =
        repository.sendIsEsimSupported(body).subscribeOn(Schedulers.io())

    /**
     * Document type 3 needs a front and a back image, and any other type needs one original image;
     * a decoding failure for the required images fails the call before anything is compressed.
     */
    fun sendNumberPurchaseDocumentPhoto(idData: IdData): Single<MessageScreen> {
        val originalImage = ImageUtils2.decodeImage(idData.originalImage)
        val originalImageFront: Bitmap? = ImageUtils2.decodeImage(idData.originalImageFront)
        val originalImageBack: Bitmap? = ImageUtils2.decodeImage(idData.originalImageBack)

        val facePhoto = ImageUtils2.decodeImage(idData.facePicture)
        if ((originalImageFront == null || originalImageBack == null) && idData.docType == 3) {
            return Single.error(Throwable("id photos decoding error"))
        }

        if (originalImage == null && idData.docType != 3) {
            return Single.error(Throwable("passport photo decoding error"))
        }

        // The order matters to the next step: for type 3 the list is front, back, face; for other
        // types it is original, face.
        val listToZip = mutableListOf<Single<ByteArray>>()

        if (idData.docType != 3) {
            listToZip.add(ImageUtils2.compressImage(originalImage))
        }

        if (idData.docType == 3) {
            listToZip.add(ImageUtils2.compressImage(originalImageFront))
        }

        if (idData.docType == 3) {
            listToZip.add(ImageUtils2.compressImage(originalImageBack))
        }

        listToZip.add(ImageUtils2.compressImage(facePhoto))

        // zip waits for every compression and passes the results along as an array in list order,
        // which SendNumberPurchase receives together with the identity and this interactor.
        return Single.zip(
            listToZip
        ) { it }
            .flatMap(SendNumberPurchase(idData, this))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Compresses the live selfie and sends it with the stored IIN and names; null fields are sent
     * as empty strings.
     */
    fun sendNumberPurchaseSelfie(photo: Bitmap?): Single<MessageScreen> =
        ImageUtils2.compressImage(photo)
            .flatMap { liveFace ->
                idDataDao.getByPurpose("purposeBuyNumber").to(RxJavaBridge.toV2Single())
                    .flatMap { idData: IdData ->
                        repository.sendNumberPurchaseSelfie(
                            idData.iin.orEmpty(),
                            idData.lastName.orEmpty(),
                            idData.firstName.orEmpty(),
                            idData.middleName.orEmpty(),
                            getMultipartData(liveFace, "livePicture")
                        )
                    }
            }.subscribeOn(Schedulers.io())

    fun sendSimQRHashValue(iccid: String): Single<MessageScreen> =
        repository.sendSimQRHashValue(IccidBody(iccid)).subscribeOn(Schedulers.io())

    fun sendUserContact(body: UserContact): Single<MessageScreen> =
        repository.sendUserContact(body).subscribeOn(Schedulers.io())

    /**
     * Saves tokens from sourceData under the same conditions and defaults as
     * getSmartSimPaymentStatus.
     */
    fun smartSimStatus(): Single<ServerDrivenDesignDto> =
        repository.smartSimStatus().doOnSuccess { sdd ->
            sdd.sourceData?.takeIf { !it["access-token"].isNullOrEmpty() }?.let { sourceData ->
                mainAppPref.auth(
                    account = sourceData["account"].orEmpty(),
                    refreshToken = sourceData["refresh-token"].orEmpty(),
                    accessToken = sourceData["access-token"].orEmpty(),
                    expiresIn = sourceData["expires-in"]?.toLong() ?: 0L
                )
            }
        }.subscribeOn(Schedulers.io())

    /**
     * Builds the smart SIM request from row 0 and the stored identity and always opens a new
     * session. The non-null assertions throw if either value is null.
     */
    fun startFreeSmartSimSession(): Single<ServerDrivenDesignDto> =
        Single.zip(
            numberDao.getById(0).to(RxJavaBridge.toV2Single()),
            idDataDao.getByPurpose("purposeBuyNumber").to(RxJavaBridge.toV2Single()),
            BiFunction { number, iddr -> Pair(number, iddr) }
        ).flatMap { (number, iddr) ->
            repository.smartSimStart(getGovNumberRequest(iddr!!, number!!, true))
        }.subscribeOn(Schedulers.io())
            .doOnSuccess {
                // The returned PROCESS_ID is written into row 0, where
                // getSmartSimPaymentWebPageURL reads it later; a missing id is written as null.
                numberDao.setProcessId(it.sourceData?.get("PROCESS_ID"), 0)
            }

    fun startNewProcessToBuyNumber(): Single<Pair<MessageScreen?, MessageScreen?>> {
        // Loads the stored identity and then runs the same login-and-start path as
        // loginAndStartProcessToBuyNumber.
        return idDataDao.getByPurpose("purposeBuyNumber").to(RxJavaBridge.toV2Single())
            .flatMap { idData ->
                loginAndStartProcessToBuyNumber(idData)
            }.subscribeOn(Schedulers.io())
    }

    /**
     * Like startFreeSmartSimSession, but the caller supplies the identity data and whether to open
     * a new session.
     */
    fun startSmartSimProcess(
        data: IdData,
        newSession: Boolean
    ): Single<ServerDrivenDesignDto> =
        numberDao.getById(0).to(RxJavaBridge.toV2Single())
            .subscribeOn(Schedulers.io())
            .flatMap { numberToBuy ->
                repository.smartSimStart(getGovNumberRequest(data, numberToBuy, newSession))
            }.doOnSuccess {
                numberDao.setProcessId(it.sourceData?.get("PROCESS_ID"), 0)
            }

    /**
     * When the smart SIM flag is set, sends the document value, action and row 0's hash to the
     * given endpoint and saves the returned tokens. Otherwise it falls back to the plain face
     * login, and action and endPoint are not used.
     */
    fun startSmartSimSession(
        docValue: String,
        action: String,
        endPoint: String
    ): Single<AuthResponseV2> =
        if (selfServicePreferences.isSmartSim) {
            numberDao.getById(0).to(RxJavaBridge.toV2Single())
                .subscribeOn(Schedulers.io())
                .flatMap {
                    repository.startSmartSimSession(
                        endPoint,
                        SmartSimAuthRequestBody(docValue, action, it.hash.orEmpty())
                    )
                }.doOnSuccess {
                    authDao.insert(
                        AuthEntity(
                            "operation_number_purchase",
                            it.accessToken,
                            it.refreshToken,
                            it.expiresIn,
                            it.refreshExpiresIn
                        )
                    )
                }
        } else {
            login(docValue)
        }

    fun switchTogglePayFromBalance(body: PayFromBalance): Single<Int> =
        repository.switchTogglePayFromBalance(body).subscribeOn(Schedulers.io())

    /**
     * Takes the stored access token's decoded body, splits it on commas and uses the third piece
     * as the phone number. The smart SIM flag is true only when that number equals one of the
     * three constants. With no stored token the flag becomes false; with fewer than three pieces,
     * get(2) throws and the Completable ends in an error.
     */
    fun transformToken(): Completable = Completable.fromAction {
        val body: String? = authDao.get()?.accessToken?.loadJwtBody()?.split(",")?.get(2)
        val userPhoneNumber = body?.makeNiceJwtNumber()
        selfServicePreferences.apply {
            isSmartSim =
                userPhoneNumber == SELF_SERVICE_DEV_NUMBER1 ||
                        userPhoneNumber == SELF_SERVICE_DEV_NUMBER2 ||
                        userPhoneNumber == SELF_SERVICE_DEV_NUMBER3
        }
    }

    fun validateSimForNumberPurchase(simInfo: SimInfo): Single<MessageScreen> =
        repository.validateSimForNumberPurchase(simInfo).subscribeOn(Schedulers.io())

    /**
     * Compresses the face photo and sends it as the "personPhoto" part together with the document
     * value.
     */
    fun verifyFaceToBuyNumber(photo: Bitmap, docValue: String): Single<MessageScreen> =
        ImageUtils2.compressImage(photo)
            .flatMap { face ->
                val part = getMultipartData(face, "personPhoto")
                repository.verifyFaceToBuyNumber(docValue, part)
            }.subscribeOn(Schedulers.io())
}
