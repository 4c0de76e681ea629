package app.selfservice.flow

import android.graphics.Bitmap
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.ParseException
import java.util.concurrent.TimeUnit
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.auth.SmartSimAuthRequestBody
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
import my.beeline.selfservice.domain.BaseInteractor
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Document
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.LoginToBuyNumber
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.ReserveNumber
import my.beeline.selfservice.entity.ReservedNumberItem
import my.beeline.selfservice.entity.StartProcessNumberPurchase
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.entity.number.ConstructorParams
import my.beeline.selfservice.entity.number.DefaultPriceplanItem
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.entity.number.PricePlanData
import my.beeline.selfservice.entity.number.TariffConstructorData
import my.beeline.selfservice.utils.ImageUtils2
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * The buy-number flow's use case: the screens read the repository and the purchase DAOs through it,
 * and call its steps, which hand the repository's results on as RxJava 3 singles.
 */
class NumberPurchaseUseCase(
    @JvmField val numbersRepository: NumbersRepository,
    val authDao: AuthDao,
    val cacheProvider: CacheProvider,
    val idDataDao: IdDataDao,
    val numberDao: NumberDao,
    val preferences: Preferences,
    val selfServicePreferences: SelfServicePreferences,
) : BaseInteractor() {

    companion object {
        /** Dates are kept as dd.MM.yyyy and sent as yyyy-MM-dd; a date that does not parse goes as it is. */
        private fun changeDateFormat(date: String?, startPattern: String, endPattern: String): String? =
            try {
                date?.let { DateTimeUtils.convertDateToString(DateTimeUtils.convertStringToDate(it, startPattern), endPattern) }
            } catch (e: ParseException) {
                date
            }

        fun buildGovDataRequest(data: IdData, buy: NumberToBuy, skipIdent: Boolean): GovDataRequest {
            val govData = data.run {
                GovData(
                    docNumber = docNumber,
                    firstName = firstName ?: " ",
                    lastName = lastName ?: " ",
                    middleName = middleName ?: " ",
                    gender = gender,
                    issueDate = changeDateFormat(issueDate, DatePatterns.DD_MM_BY_WITHOUT_SPACE.value, DatePatterns.YYYY_MM_DD_BY_DASH.value),
                    birthDate = changeDateFormat(birthDate, DatePatterns.DD_MM_BY_WITHOUT_SPACE.value, DatePatterns.YYYY_MM_DD_BY_DASH.value),
                    issuer = issuer,
                    docType = docTypeValue,
                    iin = iin
                )
            }
            return GovDataRequest(govData, buy.hash, buy.priceplanId, buy.msisdn, buy.numberCategoryId, buy.price, skipIdent)
        }
    }

    /** Cancels the purchase on the server and then drops its stored tokens. */
    fun cancelPurchase(): Single<CancelOperation> =
        RxJavaBridge.toV3Single(numbersRepository.cancelNumberPurchase())
            .doOnSuccess { authDao.clearNPAuthData() }
            .subscribeOn(Schedulers.io())

    fun getDeliveryStatusForNumberPurchase(): Single<DeliveryStatus> =
        RxJavaBridge.toV3Single(numbersRepository.getDeliveryStatusForNumberPurchase())

    /** Sends the hash read from the SIM card's QR code. */
    fun sendSimQRHashValue(iccidHash: String): Single<MessageScreen> =
        RxJavaBridge.toV3Single(numbersRepository.sendSimQRHashValue(IccidBody(iccidHash)))

    fun sendDeliveryInfoForNumberPurchase(deliveryInfo: DeliveryFormData): Single<MessageScreen> =
        RxJavaBridge.toV3Single(numbersRepository.sendDeliveryInfoForNumberPurchase(deliveryInfo))

    fun getEsimCertificate(): Single<EsimData> = RxJavaBridge.toV3Single(numbersRepository.getEsimCertificate())

    fun addEmail(email: String): Single<ResponseBody> = RxJavaBridge.toV3Single(numbersRepository.addEmail(email))

    fun sendIsEsimSupported(body: EsimSupport): Single<MessageScreen> =
        RxJavaBridge.toV3Single(numbersRepository.sendIsEsimSupported(body))

    fun alternativeQR(hash: String): Single<ServerDrivenDesignDto> =
        RxJavaBridge.toV3Single(numbersRepository.alternativeQR(hash))

    /**
     * The purchase status screen; a screen that offers the delivery-type step saves ESIM as the
     * delivery type and is not shown (an empty Optional).
     */
    fun checkPurchaseStatus(): Single<Optional<MessageScreen>> =
        RxJavaBridge.toV3Single(numbersRepository.checkNumberPurchaseStatus())
            .flatMap {
                val actions: List<ActionButton>? = it.value?.actions
                if (actions.isNullOrEmpty() || actions.none { action -> action.url == "https://bee.gg/delivery-type" }) {
                    Single.just(it)
                } else {
                    RxJavaBridge.toV3Single(numbersRepository.saveSelectedDeliveryType("ESIM"))
                        .map { Optional<MessageScreen>(null) }
                }
            }
            .subscribeOn(Schedulers.io())

    /** The tariff constructor's catalogue, cached for an hour. */
    fun getAllTariffs(): Single<TariffConstructorData> =
        RxJavaBridge.toV3Single(
            cacheProvider.single(
                key = "getVelveRiaCatalog",
                source = numbersRepository.getVelveRiaCatalog(),
                lifetime = 1L,
                timeUnit = TimeUnit.HOURS
            )
        )
            .subscribeOn(Schedulers.io())

    /** The tariff built from the chosen features and services, cached under the request's text for a minute. */
    fun generatePricePlan(body: ConstructorParams): Single<DefaultPriceplanItem> =
        RxJavaBridge.toV3Single(
            cacheProvider.single(
                key = body.toString(),
                source = numbersRepository.postConstructorParams(body),
                lifetime = 1L,
                timeUnit = TimeUnit.MINUTES
            )
        )
            .subscribeOn(Schedulers.io())

    /** The purchase's first checkpoint; the chosen price plan is stored only once it arrives. */
    fun saveVelveRia(pricePlanId: String): Single<MessageScreen> =
        RxJavaBridge.toV3Single(numbersRepository.getFirstCheckPoint("NUMBER_PURCHASE"))
            .doOnSuccess { numberDao.setPriceplanId(pricePlanId, 0) }
            .subscribeOn(Schedulers.io())

    fun getNumberToBuy(): Single<NumberToBuy> = numberDao.getById(0).subscribeOn(Schedulers.io())

    /**
     * Cancels the device's earlier reservations one after another (body as in NumbersInteractor.2's
     * cancelPreviousReservationAndSetNew); an empty list completes at once.
     */
    fun releaseReservedNumbers(deviceId: String, reserveNumber: List<ReservedNumberItem>): io.reactivex.Completable {
        val cancellations = reserveNumber.map {
            numbersRepository.cancelNumberReserve(ReserveNumber(deviceId, it.number))
        }
        return if (cancellations.isNotEmpty()) {
            io.reactivex.Completable.concat(cancellations)
        } else {
            io.reactivex.Completable.complete()
        }
    }

    /**
     * Stores the reserved number under id 0 (body as in NumbersInteractor.2's sdd): the hash of the
     * number stored before it carries over, and the price keeps only its digits (no digits give 0).
     * Blocking; called on the io scheduler.
     */
    fun buyNumber(ctn: String, categoryId: String?, price: String?) {
        val hash = if (numberDao.count() > 0) numberDao.getById(0).blockingGet()?.hash else null
        val number = NumberToBuy(0).apply {
            this.msisdn = ctn
            this.numberCategoryId = categoryId
            this.price = try {
                price?.replace("[^\\d]".toRegex(), "")?.toInt()
            } catch (e: Exception) {
                0
            }
            this.hash = hash
        }
        numberDao.insert(number)
    }

    /** The ID data the gov-data service holds for the IIN (and document number) at [endPoint]. */
    fun getDataByIIN(endPoint: String, iin: String, docNumber: String?): Single<IdData> =
        RxJavaBridge.toV3Single(numbersRepository.getDataByIIN(endPoint, iin, docNumber))

    /** Opens the smart SIM session of the chosen number for the IIN or document number and stores its tokens. */
    fun authorizeForPurchase(docValue: String, endPoint: String): Single<AuthResponseV2> =
        getNumberToBuy().flatMap {
            RxJavaBridge.toV3Single(
                numbersRepository.startSmartSimSession(endPoint, SmartSimAuthRequestBody(docValue, "SMART_SIM", it.hash.orEmpty()))
            )
        }.doOnSuccess {
            authDao.insert(AuthEntity("operation_number_purchase", it.accessToken, it.refreshToken, it.expiresIn, it.refreshExpiresIn))
        }.subscribeOn(Schedulers.io())

    /** The tariffs on offer, as the repository's RxJava 2 single (as NumbersInteractor.2's). */
    fun getTariffList(): io.reactivex.Single<List<OfferData>> =
        numbersRepository.getTariffList().subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /** A category's price plans, cached for an hour; [isRefresh] bypasses the cache (as NumbersInteractor.2's). */
    fun getPricePlanByCategoryId(categoryId: String, isRefresh: Boolean): io.reactivex.Single<PricePlanData> =
        cacheProvider.single<PricePlanData>(
            key = categoryId,
            source = numbersRepository.getPricePlanByCategoryId(categoryId),
            forceRefresh = isRefresh,
            lifetime = 1L,
            timeUnit = TimeUnit.HOURS
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /** Exchanges the purchase token for the main app's, stored under the bought number (as the MNP flow's). */
    fun authorizeForPurchase(): Single<AuthResponseV2> =
        getNumberToBuy().flatMap { buy ->
            val number = buy.msisdn.orEmpty()
            RxJavaBridge.toV3Single(numbersRepository.transformToken(number)).doOnSuccess {
                authDao.insert(AuthEntity(number, it.accessToken, it.refreshToken, it.expiresIn, it.refreshExpiresIn))
            }
        }.subscribeOn(Schedulers.io())

    /** Logs in for the purchase with the IIN and stores the tokens, as `NumbersInteractor.2.kt`'s `login(docValue)`. */
    fun loginByIin(binTaxNumber: String): Single<AuthResponseV2> =
        RxJavaBridge.toV3Single(numbersRepository.loginToBuyNumber(LoginToBuyNumber(binTaxNumber, "face", "NUMBER_PURCHASE")))
            .doOnSuccess {
                authDao.insert(AuthEntity("operation_number_purchase", it.accessToken, it.refreshToken, it.expiresIn, it.refreshExpiresIn))
            }.subscribeOn(Schedulers.io())

    /**
     * Logs in for the purchase with the IIN (else the document number) of [idData] and stores the
     * tokens; then the status screen of a purchase already in progress (second), else the screen of
     * the purchase it starts for the chosen number (first). As `NumbersInteractor.2.kt`'s
     * `loginAndStartProcessToBuyNumberV2`.
     */
    fun login(idData: IdData): Single<Pair<MessageScreen?, MessageScreen?>> {
        if (idData.iin == null && idData.docNumber == null) {
            return Single.error(Throwable("IIN && docNumber read error"))
        }
        return RxJavaBridge.toV3Single(
            numbersRepository.loginToBuyNumber(LoginToBuyNumber(idData.iin ?: idData.docNumber!!, "face", "NUMBER_PURCHASE"))
        ).doOnSuccess {
            authDao.insert(AuthEntity("operation_number_purchase", it.accessToken, it.refreshToken, it.expiresIn, it.refreshExpiresIn))
        }.flatMap {
            RxJavaBridge.toV3Single(numbersRepository.checkNumberPurchaseStatus())
        }.flatMap { status ->
            if (status.value != null) {
                Single.just(Pair<MessageScreen?, MessageScreen?>(null, status.value))
            } else {
                getNumberToBuy().flatMap { number ->
                    RxJavaBridge.toV3Single(numbersRepository.startProcessToBuyNumber(startProcessNumberPurchase(idData, number)))
                        .map { Pair<MessageScreen?, MessageScreen?>(it, null) }
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun startProcessNumberPurchase(data: IdData, buy: NumberToBuy) =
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

    /** Starts the smart SIM purchase of the chosen number with [idData]; the server's process id is kept on the number. */
    fun purchaseNumber(idData: IdData, skipIdent: Boolean): Single<ServerDrivenDesignDto> =
        getNumberToBuy().flatMap { RxJavaBridge.toV3Single(numbersRepository.smartSimStart(buildGovDataRequest(idData, it, skipIdent))) }
            .doOnSuccess { numberDao.setProcessId(it.sourceData?.get("PROCESS_ID"), 0) }
            .subscribeOn(Schedulers.io())

    /** The face check of the buy-number flow against the document [docValue]. */
    fun verifyFace(photo: Bitmap, docValue: String): Single<MessageScreen> =
        RxJavaBridge.toV3Single(ImageUtils2.compressImage(photo))
            .flatMap { RxJavaBridge.toV3Single(numbersRepository.verifyFaceToBuyNumber(docValue, getMultipartData(it, "personPhoto"))) }
            .subscribeOn(Schedulers.io())

    /**
     * The scanned selfie with the stored document's fields (action "NUMBER_PURCHASE"); a smart SIM
     * purchase has its own endpoint.
     */
    fun uploadSelfieScanned(photo: Bitmap): Single<MessageScreen> =
        RxJavaBridge.toV3Single(ImageUtils2.compressImage(photo)).flatMap { bytes ->
            idDataDao.getByPurpose("purposeBuyNumber").flatMap { idData ->
                val fields = identificationFields(idData, "NUMBER_PURCHASE")
                val photoPart = getMultipartData(bytes, "personPhoto")
                RxJavaBridge.toV3Single(
                    if (selfServicePreferences.isSmartSim) numbersRepository.sendSmartSimPersonPhotoBuyNumber(fields, photoPart)
                    else numbersRepository.sendPersonPhotoBuyNumber(fields, photoPart)
                )
            }
        }.subscribeOn(Schedulers.io())

    /**
     * The face photo of the free number purchase, sent with the stored number (id 0) and the ID data
     * kept under "purposeObteTecUnAuthorized", as ContentBuilder's kind 7 builds that request: the
     * number goes without its first character and a missing country falls back to "KAZ".
     */
    fun uploadPhoto(photo: Bitmap): Single<ServerDrivenDesignDto> =
        RxJavaBridge.toV3Single(ImageUtils2.compressImage(photo)).flatMap { bytes ->
            Single.zip(numberDao.getById(0), idDataDao.getByPurpose("purposeObteTecUnAuthorized")) { buy, data -> Pair(buy, data) }
                .flatMap { (buy, data) ->
                    RxJavaBridge.toV3Single(
                        numbersRepository.sendFacePhoto(
                            "NUMBER_PURCHASE",
                            buy.msisdn?.substring(1) ?: "",
                            data.countryCode ?: "KAZ",
                            identificationFields(data, null),
                            getMultipartData(bytes, "personPhoto")
                        )
                    )
                }
        }.subscribeOn(Schedulers.io())

    /**
     * The scanned document: [images] are the compressed document photo (front and back for docType
     * 3) and then the face crop, with the document's fields; a smart SIM purchase sends no face crop.
     * On success the data is kept as the purchase's ID data.
     */
    fun authorizeForPurchase(images: List<Any>, idData: IdData): Single<MessageScreen> {
        val docPhoto = getMultipartData(images[0] as ByteArray, "docPhoto")
        val docPhotoBack = if (idData.docType == 3) getMultipartData(images[1] as ByteArray, "docPhotoBack") else null
        val fields = identificationFields(idData, null)
        val upload = if (selfServicePreferences.isSmartSim) {
            numbersRepository.sendSmartSimDocumentPhotoBuyNumber(fields, docPhoto, docPhotoBack)
        } else {
            numbersRepository.sendDocumentPhotoBuyNumber(fields, docPhoto, docPhotoBack, getMultipartData(images.last() as ByteArray, "cropPhoto"))
        }
        return RxJavaBridge.toV3Single(upload)
            .doOnSuccess { idDataDao.insert(idData.apply { purpose = "purposeBuyNumber" }) }
            .subscribeOn(Schedulers.io())
    }

    /** The document's fields as form parts; no IIN for docType 4, no part for an empty value. */
    private fun identificationFields(idData: IdData, action: String?): Map<String, RequestBody> {
        val fields = LinkedHashMap<String, RequestBody>()
        idData.run {
            listOf(
                "iin" to if (docType == 4) null else iin, "country" to countryCode, "docNumber" to docNumber,
                "docType" to docTypeString, "gender" to gender, "issueDate" to formatDateTelco(issueDate),
                "expirationDate" to formatExpirationDateTelco(expirationDate), "issuer" to issuer,
                "birthDate" to birthdateFormattedTelco(), "firstName" to firstName, "lastName" to lastName,
                "middleName" to middleName, "action" to action
            )
        }.forEach { (key, value) -> getRequestBody(value)?.let { fields[key] = it } }
        return fields
    }

    /** The payment's status screen; a finished payment hands over the main app's tokens in its source data. */
    fun checkPaymentStatus(customerReference: String): Single<ServerDrivenDesignDto> =
        RxJavaBridge.toV3Single(numbersRepository.getSmartSimPaymentStatus(customerReference))
            .doOnSuccess(::saveMainAppAuth)
            .subscribeOn(Schedulers.io())

    /** The smart SIM process status screen, with the main app's tokens as [checkPaymentStatus] reads them. */
    fun statusSimSmart(): Single<ServerDrivenDesignDto> =
        RxJavaBridge.toV3Single(numbersRepository.smartSimStatus())
            .doOnSuccess(::saveMainAppAuth)
            .subscribeOn(Schedulers.io())

    private fun saveMainAppAuth(sdd: ServerDrivenDesignDto) {
        sdd.sourceData?.takeIf { !it["access-token"].isNullOrEmpty() }?.let { sourceData ->
            preferences.auth(
                account = sourceData["account"].orEmpty(),
                refreshToken = sourceData["refresh-token"].orEmpty(),
                accessToken = sourceData["access-token"].orEmpty(),
                expiresIn = sourceData["expires-in"]?.toLong() ?: 0L
            )
        }
    }
}
