/*
 * Wraps the number-purchase HTTP API behind the NumbersRepository interface. Each method forwards
 * to NumberPurchaseAPI and returns its RxJava Single, Observable or Completable, or, for the V2
 * suspend methods, a Resource. Most Rx methods attach onErrorResumeNext, which passes the failure
 * through the inherited getError and re-emits that result's exception, so subscribers see the
 * mapped exception rather than the raw one; the rest return the API stream untouched. The
 * purchase-status checks parse a raw body with the inherited Gson into a MessageScreen wrapped in
 * Optional, and an empty body becomes an empty Optional. The class keeps no mutable state of its
 * own, only the injected API, Gson and notification service, so the order of purchase steps is set
 * by callers and server replies, not here.
 */
package my.beeline.selfservice.data.repository.numbers

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import timber.log.Timber

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.auth.SmartSimAuthRequestBody
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.notifications.NotificationSystemService
import my.beeline.hub.data.repository.BaseRepositoryImpl
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.data.GovDataRequest
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberPurchaseAPI
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.GoldenNumbers
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.LoginToBuyNumber
import my.beeline.selfservice.entity.NumberCategory
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.ReservedFor30DaysNumberItem
import my.beeline.selfservice.entity.ReservedNumberItem
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessNumberPurchase
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.entity.number.ConstructorParams
import my.beeline.selfservice.entity.number.DefaultPriceplanItem
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.entity.number.PricePlanData
import my.beeline.selfservice.entity.number.PricePlanItem
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.entity.number.UserContact

/**
 * Gson is handed to BaseRepositoryImpl rather than stored here; the status parsers below read it
 * back through the inherited gson property, and getError comes from the same base class.
 */
class NumbersRepositoryImpl(
    gson: Gson,
    private val api: NumberPurchaseAPI,
    private val notificationSystemService: NotificationSystemService,
) : BaseRepositoryImpl(gson),
    NumbersRepository {

    /**
     * The run block only names the chain. Because onErrorResumeNext sits after flatMap, failures
     * of both the request and the parsing reach checkNumberPurchaseStatusError.
     */
    override fun checkNumberPurchaseStatus(): Single<Optional<MessageScreen>> = run {
        val t =
            api.checkNumberPurchaseStatus().flatMap {
                checkNumberPurchaseStatusResponse(it)
            }.onErrorResumeNext { checkNumberPurchaseStatusError(it) }
        t
    }

    /**
     * Reads the whole body as text, which consumes it, so the body can be read only once. Gson
     * returns null for an empty string, so a body of "" gives a Single of Optional(null), while a
     * JSON object gives Optional holding that MessageScreen. A malformed body throws inside
     * flatMap and is handled by the error path above.
     */
    private fun checkNumberPurchaseStatusResponse(response: ResponseBody): Single<Optional<MessageScreen>> =
        (gson.fromJson(
            response.string(), MessageScreen::class.java
        )).let { messageScreen -> messageScreen?.let { data -> Single.just(Optional(data)) } ?: Single.just(Optional<MessageScreen>(null)) }

    // An expired session is reported as an empty result instead of an error
    private fun checkNumberPurchaseStatusError(it: Throwable): Single<Optional<MessageScreen>> = run {
        // getError from the base class builds an error result from the throwable. Only its
        // exception is kept, and that mapped exception, not the original, is what the type check
        // and the rethrow see.
        val exception = getError<Nothing>(it).exception
        if (exception is SessionExpiredException) {
            Single.just(Optional<MessageScreen>(null))
        } else {
            // Any other mapped exception fails the Single, so callers still have to handle errors
            // other than session expiry.
            Single.error<Optional<MessageScreen>>(exception)
        }
    }

    /**
     * Coroutine variant that returns a Resource instead of an Rx stream. Unlike the Rx path, it
     * does not treat SessionExpiredException specially, so every failure becomes getError's error
     * Resource.
     */
    override suspend fun checkNumberPurchaseStatusV2(): Resource<Optional<MessageScreen>> {
        try {
            val response = api.checkNumberPurchaseStatusV2()
            Timber.d("KatLogInteractor: checkNumPurc $response")
            // The body is parsed before the status check. On an error status body() is null, and
            // Gson returns null for a null string, so the parse yields null there. A parse
            // exception on a successful body is caught below.
            val messageScreen = gson.fromJson(response.body()?.string(), MessageScreen::class.java)
            if (!response.isSuccessful) {
                // The error body text becomes the Throwable's message; with no error body the
                // message is null.
                return getError(Throwable(response.errorBody()?.string()))
            }
            Timber.d("KatLogInteractor: messageScreen $messageScreen")
            // A successful reply with an empty or absent body still yields a success holding
            // Optional(null), so callers must check the Optional.
            return if (messageScreen != null) Resource.success(Optional(value = messageScreen))
            else Resource.success(Optional(null))
        } catch (e: Exception) {
            Timber.d("KatLogInteractor: checkNumPurc $e")
            // Transport failures from the suspend call and Gson parse errors end up in the same
            // error Resource.
            return getError(e)
        }
    }

    /**
     * Like most Rx methods here, this replaces the raw error with the exception from getError, so
     * subscribers see the repository's mapped error type.
     */
    override fun getReservedNumbers(): Observable<List<ReservedFor30DaysNumberItem>> =
        api.getReservedNumbers().onErrorResumeNext { t: Throwable -> getReservedNumbersError(t) }

    private fun getReservedNumbersError(t: Throwable) =
        Observable.error<List<ReservedFor30DaysNumberItem>>(getError<Nothing>(t).exception)

    override fun getCategories(): Observable<List<NumberCategory>> =
        api.getAllNewNumberCategories().onErrorResumeNext { t: Throwable -> getCategoriesError(t) }


    private fun getCategoriesError(t: Throwable) = Observable.error<List<NumberCategory>>(getError<Nothing>(t).exception)

    /**
     * No error mapping: failures reach subscribers exactly as the API stream emits them.
     */
    override fun getReservedNumbersByDeviceId(deviceId: String): Observable<List<ReservedNumberItem>> =
        api.getNewReservedNumbersByDeviceId(deviceId)

    /**
     * The reserve response is wrapped in the SelectedNumbersReserved case. There is no
     * onErrorResumeNext, so errors are not mapped.
     */
    override fun setSelectedNumberReserved(reserveNumber: ReserveNumber): Single<ReservedSelectedNumbers> =
        api.setNumberReserved(reserveNumber).map { setSelectedNumberReservedMapping(it) }

    /**
     * The cast widens the nested case to ReservedSelectedNumbers, so map infers
     * Single<ReservedSelectedNumbers> to match the interface return type.
     */
    private fun setSelectedNumberReservedMapping(it: MessageScreen) =
        ReservedSelectedNumbers.SelectedNumbersReserved(
            it
        ) as ReservedSelectedNumbers

    override fun cancelNumberPurchase(): Single<CancelOperation> =
        api.cancelNumberPurchase().onErrorResumeNext { t: Throwable -> cancelNumberPurchaseError(t) }

    private fun cancelNumberPurchaseError(t: Throwable) = Single.error<CancelOperation>(getError<Nothing>(t).exception)

    /**
     * Completes or fails with the API's own error; nothing is mapped.
     */
    override fun cancelNumberReserve(reserveNumber: ReserveNumber): Completable =
        api.cancelNumberReserve(reserveNumber)

    override fun getOrderContent(): Single<List<OrderContent>> =
        api.getOrderContent().onErrorResumeNext { getOrderContentError(it) }

    private fun getOrderContentError(e: Throwable) =
        Single.error<List<OrderContent>>(getError<Nothing>(e).exception)

    override fun getLastPurchasedNumber(): Single<String> =
        api.getLastPurchasedNumber().onErrorResumeNext { getLastPurchasedNumberError(it) }

    private fun getLastPurchasedNumberError(e: Throwable) = Single.error<String>(getError<Nothing>(e).exception)

    /**
     * Unpaged search returned as an Observable; errors are not mapped.
     */
    override fun searchForNumberByCtn(ctn: CharSequence, categoriesId: HashSet<Long>): Observable<List<GoldenNumbers>> =
        api.searchGoldenNumbersByCtn(ctn, categoriesId)

    /**
     * Paged search: amount and page are nullable and forwarded as given. The API takes amount
     * first and ctn second, so the argument order differs from this signature.
     */
    override fun searchForNumberByCtn(
        ctn: CharSequence,
        amount: Int?,
        page: Int?,
        categoriesId: HashSet<Long>,
    ): Single<List<GoldenNumbers>> = api.searchGoldenNumbersByCtn(amount, ctn, page, categoriesId)

    override fun loginToBuyNumber(body: LoginToBuyNumber): Single<AuthResponseV2> =
        api.loginToBuyNumber(body).onErrorResumeNext { t: Throwable -> loginToBuyNumberError(t) }

    private fun loginToBuyNumberError(t: Throwable): Single<AuthResponseV2> =
        Single.error<AuthResponseV2>(getError<Nothing>(t).exception)

    /**
     * Success wraps body(), which can be null for an empty 2xx reply. A non-2xx reply sends its
     * error body text to getError as the Throwable message.
     */
    override suspend fun loginToBuyNumberV2(body: LoginToBuyNumber): Resource<AuthResponseV2> {
        return try {
            val response = api.loginToBuyNumberV2(body)
            return if (response.isSuccessful) {
                Resource.success(response.body())
            } else getError(Throwable(response.errorBody()?.string()))
        } catch (e: Exception) {
            getError(e)
        }
    }

    override fun getGoldenNumbers(categoriesId: HashSet<Long>): Observable<List<GoldenNumbers>> =
        api.getNewGoldenNumbers(categoriesId).onErrorResumeNext { t: Throwable -> getGoldenNumbersError(t) }

    private fun getGoldenNumbersError(t: Throwable) = Observable.error<List<GoldenNumbers>>(getError<Nothing>(t).exception)

    /**
     * The labeled return only yields the API chain; the result is the same as a plain expression
     * body.
     */
    override fun startProcessToBuyNumber(body: StartProcessNumberPurchase): Single<MessageScreen> = run {
        return@run api.startProcessToBuyNumber(body).onErrorResumeNext { t ->
            startProcessToBuyNumberError(
                t
            )
        }
    }

    /**
     * Same shape as loginToBuyNumberV2: a null body on success passes through, error text becomes
     * the message, and exceptions map through getError.
     */
    override suspend fun startProcessToBuyNumberV2(body: StartProcessNumberPurchase): Resource<MessageScreen> {
        return try {
            val response = api.startProcessToBuyNumberV2(body)
            return if (response.isSuccessful) Resource.success(response.body())
            else getError(Throwable(response.errorBody()?.string()))
        } catch (e: Exception) {
            getError(e)
        }
    }

    private fun startProcessToBuyNumberError(t: Throwable): Single<MessageScreen> =
        Single.error<MessageScreen>(getError<Nothing>(t).exception)

    /**
     * Polled by customer reference. The Observable is returned as the API builds it, with only the
     * error replaced.
     */
    override fun getPaymentStatus(customerReference: String): Observable<MessageScreen> = api.getPaymentStatus(customerReference)
        .onErrorResumeNext { t: Throwable -> getPaymentStatusError(t) }


    private fun getPaymentStatusError(t: Throwable) = Observable.error<MessageScreen>(getError<Nothing>(t).exception)

    override fun makePayment(): Observable<MessageScreen> = api.makePayment().onErrorResumeNext { t: Throwable -> makePaymentError(t) }
    private fun makePaymentError(t: Throwable) = Observable.error<MessageScreen>(getError<Nothing>(t).exception)

    override fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen> =
        api.saveSelectedDeliveryType(deliveryType).onErrorResumeNext { saveSelectedDeliveryTypeError(it) }

    private fun saveSelectedDeliveryTypeError(e: Throwable) = Single.error<MessageScreen>(getError<Nothing>(e).exception)

    override fun getDeliveryTypes(): Observable<List<DeliveryType>> =
        api.getDeliveryTypes().onErrorResumeNext { t: Throwable -> getDeliveryTypesError(t) }

    private fun getDeliveryTypesError(t: Throwable) = Observable.error<List<DeliveryType>>(getError<Nothing>(t).exception)


    /**
     * Failures are rethrown as the exception produced by getError, like the other delivery calls.
     */
    override fun getDeliveryStatusForNumberPurchase(): Single<DeliveryStatus> =
        api.getDeliveryStatusForNumberPurchase()
            .onErrorResumeNext { t: Throwable -> getDeliveryStatusForNumberPurchaseError(t) }

    private fun getDeliveryStatusForNumberPurchaseError(t: Throwable): Single<DeliveryStatus> =
        Single.error<DeliveryStatus>(getError<Nothing>(t).exception)

    override fun sendDeliveryInfoForNumberPurchase(deliveryInfo: DeliveryFormData): Single<MessageScreen> =
        api.sendDeliveryInfoForNumberPurchase(deliveryInfo)
            .onErrorResumeNext { t: Throwable -> sendDeliveryInfoForNumberPurchaseError(t) }

    private fun sendDeliveryInfoForNumberPurchaseError(t: Throwable): Single<MessageScreen> =
        Single.error<MessageScreen>(getError<Nothing>(t).exception)

    override fun getPaymentWebPageURL(): Single<PaymentWebPageURL> =
        api.getPaymentWebPageURL().onErrorResumeNext { t: Throwable -> getPaymentWebPageURLError(t) }

    private fun getPaymentWebPageURLError(t: Throwable): Single<PaymentWebPageURL> =
        Single.error<PaymentWebPageURL>(getError<Nothing>(t).exception)

    override fun validateSimForNumberPurchase(simInfo: SimInfo): Single<MessageScreen> =
        api.validateSimForNumberPurchase(simInfo).onErrorResumeNext { t: Throwable ->
            validateSimForNumberPurchaseError(t)
        }

    private fun validateSimForNumberPurchaseError(t: Throwable): Single<MessageScreen> =
        Single.error<MessageScreen>(getError<Nothing>(t).exception)

    /**
     * Returns the raw string map for the given page type, with errors not mapped.
     */
    override fun pageType(pageType: String): Single<Map<String, String>> = api.pageType(pageType)

    /**
     * A null personPhoto is passed straight to the API call.
     */
    override fun verifyFaceToBuyNumber(docValue: String, personPhoto: MultipartBody.Part?): Single<MessageScreen> =
        api.verifyFaceToBuyNumber(docValue, personPhoto)
            .onErrorResumeNext { t: Throwable -> verifyFaceToBuyNumberError(t) }

    private fun verifyFaceToBuyNumberError(t: Throwable): Single<MessageScreen> =
        Single.error<MessageScreen>(getError<Nothing>(t).exception)

    /**
     * The API expects the photo part before the field map, so the two arguments are swapped
     * relative to this signature.
     */
    override fun sendPersonPhotoBuyNumber(map: Map<String, RequestBody>, personPhoto: MultipartBody.Part?): Single<MessageScreen> =
        api.sendPersonPhotoBuyNumber(personPhoto, map).onErrorResumeNext { t: Throwable ->
            sendPersonPhotoBuyNumberError(t)
        }


    private fun sendPersonPhotoBuyNumberError(t: Throwable) = Single.error<MessageScreen>(getError<Nothing>(t).exception)

    /**
     * Parts reach the API as front photo, back photo, form fields, then crop photo; each photo
     * part is nullable.
     */
    override fun sendDocumentPhotoBuyNumber(
        map: Map<String, RequestBody>,
        docPhoto: MultipartBody.Part?,
        docPhotoBack: MultipartBody.Part?,
        cropPhoto: MultipartBody.Part?): Single<MessageScreen> =
        api.sendDocumentPhotoBuyNumber(docPhoto, docPhotoBack, map, cropPhoto)
            .onErrorResumeNext { t: Throwable ->
                sendDocumentPhotoBuyNumberError(t)
            }

    private fun sendDocumentPhotoBuyNumberError(t: Throwable) = Single.error<MessageScreen>(getError<Nothing>(t).exception)


    /**
     * Same order as the document upload above but without the crop photo.
     */
    override fun sendSmartSimDocumentPhotoBuyNumber(
        map: Map<String, RequestBody>,
        docPhoto: MultipartBody.Part?,
        docPhotoBack: MultipartBody.Part?): Single<MessageScreen> =
        api.sendSmartSimDocumentPhotoBuyNumber(docPhoto, docPhotoBack, map)
            .onErrorResumeNext { t: Throwable -> sendSmartSimDocumentPhotoBuyNumberError(t) }

    private fun sendSmartSimDocumentPhotoBuyNumberError(t: Throwable) = Single.error<MessageScreen>(getError<Nothing>(t).exception)

    /**
     * Unlike the document uploads above, this call has no error mapping.
     */
    override fun sendSmartSimPersonPhotoBuyNumber(
        map: Map<String, RequestBody>,
        personPhoto: MultipartBody.Part?): Single<MessageScreen> = api.sendSmartSimPersonPhotoBuyNumber(personPhoto, map)

    override fun getEsimCertificate(): Single<EsimData> =
        api.getEsimCertificate().onErrorResumeNext { t: Throwable ->
            getEsimCertificateError(t)
        }

    private fun getEsimCertificateError(t: Throwable): Single<EsimData> =
        Single.error<EsimData>(getError<Nothing>(t).exception)

    /**
     * The last argument is derived from docNumber. For example, getDataByIIN(ep, iin, null) calls
     * the API with (ep, iin, null, true), and a non-null number sends false. Errors are not
     * mapped.
     */
    override fun getDataByIIN(endPoint: String, iin: String, docNumber: String?): Single<IdData> = api.getDataByIIN(endPoint, iin, docNumber, docNumber == null)


    override fun getFirstCheckPoint(operation: String): Single<MessageScreen> =
        api.getFirstCheckPoint(operation).onErrorResumeNext { t: Throwable -> getFirstCheckPointError(t) }

    private fun getFirstCheckPointError(t: Throwable) = Single.error<MessageScreen>(getError<Nothing>(t).exception)

    override fun sendIsEsimSupported(body: EsimSupport): Single<MessageScreen> =
        api.sendIsEsimSupported(body).onErrorResumeNext { t: Throwable -> sendIsEsimSupportedError(t) }

    private fun sendIsEsimSupportedError(t: Throwable): Single<MessageScreen> =
        Single.error<MessageScreen>(getError<Nothing>(t).exception)

    override fun sendFacePhoto(
        action: String,
        subscriber: String,
        country: String,
        govDataRequest: Map<String, @JvmSuppressWildcards RequestBody>,
        facePhoto: MultipartBody.Part?): Single<ServerDrivenDesignDto> = api.sendFacePhoto(country, subscriber, action, facePhoto, govDataRequest)

    /**
     * The smart SIM start, session and status calls below forward directly, with errors not
     * mapped.
     */
    override fun smartSimStart(data: GovDataRequest): Single<ServerDrivenDesignDto> = api.smartSimProcessStart(data)

    override fun startSmartSimSession(
        endPoint: String,
        body: SmartSimAuthRequestBody,
    ): Single<AuthResponseV2> = api.startSmartSimSession(endPoint, body)

    override fun smartSimStatus(): Single<ServerDrivenDesignDto> =
        api.smartSimStatus()

    override fun retryNumberPurchase(): Single<MessageScreen> =
        api.retryNumberPurchase().onErrorResumeNext { t: Throwable -> retryNumberPurchaseError(t) }

    private fun retryNumberPurchaseError(t: Throwable) = Single.error<MessageScreen>(getError<Nothing>(t).exception)

    override fun alternativeQR(hash: String): Single<ServerDrivenDesignDto> =
        api.alternativeQR(hash).onErrorResumeNext { t: Throwable -> alternativeQRError(t) }

    private fun alternativeQRError(t: Throwable): Single<ServerDrivenDesignDto> =
        Single.error<ServerDrivenDesignDto>(getError<Nothing>(t).exception)

    override fun sendUserContact(body: UserContact): Single<MessageScreen> =
        api.sendUserContact(body).onErrorResumeNext { t: Throwable -> sendUserContactError(t) }

    private fun sendUserContactError(t: Throwable) = Single.error<MessageScreen>(getError<Nothing>(t).exception)

    /**
     * The notification flag is read when transformToken is called, not when the Single is
     * subscribed. The operation tag is the fixed "NUMBER_PURCHASE".
     */
    override fun transformToken(account: String): Single<AuthResponseV2> =
        api.transformToken(notificationSystemService.isEnabled(), account, "NUMBER_PURCHASE")
            .onErrorResumeNext { t: Throwable -> transformTokenError(t) }

    private fun transformTokenError(t: Throwable): Single<AuthResponseV2> =
        Single.error<AuthResponseV2>(getError<Nothing>(t).exception)

    override fun sendSimQRHashValue(iccid: IccidBody): Single<MessageScreen> = api.sendSimQRHashValue(iccid)
        .onErrorResumeNext { t: Throwable -> sendSimQRHashValueError(t) }

    private fun sendSimQRHashValueError(e: Throwable) = Single.error<MessageScreen>(getError<Nothing>(e).exception)

    override fun messageScreenSdd(): Single<ServerDrivenDesignDto> =
        api.messageScreenSdd().onErrorResumeNext { t: Throwable -> messageScreenSddError(t) }

    private fun messageScreenSddError(t: Throwable): Single<ServerDrivenDesignDto> =
        Single.error<ServerDrivenDesignDto>(getError<Nothing>(t).exception)

    /**
     * Posts the constructor parameters and returns the default price plan; failures are mapped
     * through getError.
     */
    override fun postConstructorParams(body: ConstructorParams): Single<DefaultPriceplanItem> =
        api.postNewConstructorParams(body).onErrorResumeNext { t: Throwable ->
            postConstructorParamsError(t)
        }

    private fun postConstructorParamsError(e: Throwable) = Single.error<DefaultPriceplanItem>(getError<Nothing>(e).exception)

    override fun getTariffList(): Single<List<OfferData>> =
        api.getNewTariffLists().onErrorResumeNext { getTariffListError(it) }

    private fun getTariffListError(e: Throwable) =
        Single.error<List<OfferData>>(getError<Nothing>(e).exception)

    /**
     * Maps the error inline rather than through a named helper; the effect is the same as the
     * other mapped calls.
     */
    override fun setNewSelectedNumberReserved(
        action: String,
        reserveNumber: ReserveNumber,
    ): Single<ServerDrivenDesignDto> = api.setQrNumberReserved(action, reserveNumber).onErrorResumeNext { t: Throwable ->
        Single.error<ServerDrivenDesignDto>(getError<Nothing>(t).exception)
    }

    /**
     * Forwards directly, with errors not mapped, unlike getPaymentWebPageURL.
     */
    override fun getSmartSimPaymentWebPageURL(id: String): Single<PaymentWebPageURL> =
        api.getSmartSimPaymentWebPageURL(id)

    override fun getSmartSimPaymentStatus(customerReference: String): Single<ServerDrivenDesignDto> =
        api.getSmartSimPaymentStatus(customerReference).onErrorResumeNext { t: Throwable ->
            getSmartSimPaymentStatusError(t)
        }

    private fun getSmartSimPaymentStatusError(e: Throwable) = Single.error<ServerDrivenDesignDto>(getError<Nothing>(e).exception)

    /**
     * The Int result comes straight from the API; only failures are mapped.
     */
    override fun switchTogglePayFromBalance(body: PayFromBalance): Single<Int> =
        api.switchTogglePayFromBalance(body).onErrorResumeNext { t: Throwable ->
            switchTogglePayFromBalanceError(t)
        }

    private fun switchTogglePayFromBalanceError(t: Throwable): Single<Int> =
        Single.error<Int>(getError<Nothing>(t).exception)

    /**
     * The catalog and price-plan calls below share the same mapped-error pattern.
     */
    override fun getVelveRiaCatalog(): Single<TariffConstructorData> =
        api.getVelveRiaCatalog().onErrorResumeNext { t: Throwable ->
            getVelveRiaCatalogError(t)
        }

    private fun getVelveRiaCatalogError(e: Throwable) = Single.error<TariffConstructorData>(getError<Nothing>(e).exception)

    override fun getPricePlanByCategoryId(categoryId: String): Single<PricePlanData> =
        api.getPricePlanByCategoryId(categoryId).onErrorResumeNext { t: Throwable ->
            getPricePlanByCategoryIdError(t)
        }

    private fun getPricePlanByCategoryIdError(e: Throwable) = Single.error<PricePlanData>(getError<Nothing>(e).exception)

    override fun getVelveRia(): Observable<List<PricePlanItem>> =
        api.getVelveRia().onErrorResumeNext { t: Throwable -> getVelveRiaError(t) }

    private fun getVelveRiaError(t: Throwable) = Observable.error<List<PricePlanItem>>(getError<Nothing>(t).exception)

    /**
     * Returns the raw OkHttp ResponseBody, which the caller must read or close.
     */
    override fun addEmail(email: String): Single<ResponseBody> =
        api.addEmail(email).onErrorResumeNext { t: Throwable -> addEmailError(t) }

    private fun addEmailError(t: Throwable): Single<ResponseBody> =
        Single.error<ResponseBody>(getError<Nothing>(t).exception)
}
