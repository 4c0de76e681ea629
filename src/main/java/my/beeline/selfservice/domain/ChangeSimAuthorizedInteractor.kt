/*
 * Coordinates the authorized SIM change flow by wrapping ChangeSimAuthorizedRepository calls,
 * local DAOs and a key-value cache into RxJava 2 streams that all subscribe on the io scheduler.
 * Three lookups (delivery types, order content, payment page URL) share one pattern: read a cache
 * entry keyed by sub-account or phone number, use it while fresh, and otherwise fetch from the
 * network and store the result. Room-backed DAO calls return RxJava 3 types, which RxJavaBridge
 * converts to RxJava 2 Singles so they can be chained with the repository calls. The flow keeps
 * state in two tables: saveSelectedDeliveryType writes the chosen delivery type under id 0, and
 * both start methods read it back, so a type must be saved before either start can succeed.
 * Identity data stored under the purpose "purposeChangeSimAuthorized" is read for display, sent
 * with document photos, and marked as sent after a successful upload.
 */
package my.beeline.selfservice.domain

import android.graphics.Bitmap

import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import com.google.gson.reflect.TypeToken

import my.beeline.hub.data.models.custom.UserAgent
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.CSAData
import my.beeline.selfservice.data.CSADataDao
import my.beeline.selfservice.data.CacheEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepository
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.number.UserContact
import my.beeline.selfservice.utils.ImageUtils2

const val SIM_CHANGE_ACTION = "SIM_CHANGE"

class ChangeSimAuthorizedInteractor(
        private val preferences: Preferences,
        private val repository: ChangeSimAuthorizedRepository,
        private val cache: CacheProvider,
        private val idDataDao: IdDataDao,
        private val csaDataDao: CSADataDao,
        private val userAgent: UserAgent
) : BaseInteractor() {

    fun cancelProcess(): Single<CancelOperation> {
        return repository.cancelProcess().subscribeOn(Schedulers.io())
    }

    fun getDeliveryTypes(isRefresh: Boolean): Observable<List<DeliveryType>> {
        val endpoint = repository.getDeliveryTypes()
        val subAccount = preferences.subAccount
        // The key uses the sub-account when one is set and the phone number otherwise, so each
        // account keeps its own cache entry.
        val key = "authorizedChangeSimDeliveryTypes_" + if (subAccount.isEmpty()) preferences.phoneNumber else subAccount
        // Gson needs a TypeToken to rebuild the generic List<DeliveryType> from JSON, because the
        // element type is erased at runtime.
        val type = object : TypeToken<List<DeliveryType>>() {}.type

        // Serve the cached value while it is fresh, otherwise load from the network and cache it
        return Observable.just(isRefresh)
                .flatMap { forceEvict ->
                    if (forceEvict) Observable.error<List<DeliveryType>>(Throwable("force evict"))
                    else cache.cacheDao.get(key).to(RxJavaBridge.toV2Single()).flatMapObservable { cachedData: CacheEntity ->
                        if (cachedData.lastUpdateTime + cachedData.cacheTime - System.currentTimeMillis() > 0L)
                            // The entry stays fresh while lastUpdateTime + cacheTime is still
                            // ahead of now: an entry saved at 1,000,000 ms with a one-day lifetime
                            // (86,400,000 ms) is served at 50,000,000 ms and refetched after
                            // 87,400,000 ms.
                            Observable.just(cache.gson.fromJson<List<DeliveryType>>(cachedData.value, type))
                        else Observable.error<List<DeliveryType>>(Throwable("cache time expired"))
                    }
                }.onErrorResumeNext { _: Throwable ->
                    val cacheDay = TimeUnit.DAYS.toMillis(1)
                    // Any error on the cache path lands here, whether forced by isRefresh, caused
                    // by an expired entry or raised by the lookup or JSON parse. The timestamp is
                    // taken before the request is made, so the entry's age counts from the start
                    // of the request.
                    val updateTime = System.currentTimeMillis()
                    // Every emitted list overwrites the cache entry under the same key, and the
                    // list is passed downstream unchanged.
                    endpoint.doOnNext {
                        cache.cacheDao.insert(CacheEntity(key, cache.gson.toJson(it), cacheDay, updateTime))
                    }
                }.subscribeOn(Schedulers.io())
    }

    fun getEsimRecoveryCertificate(): Single<EsimData> {
        return repository.getEsimRecoveryCertificate().subscribeOn(Schedulers.io())
    }

    fun getEsimRecoveryOptions(): Single<ScreensDto> {
        return repository.getEsimRecoveryOptions().subscribeOn(Schedulers.io())
    }

    fun getNewEsimCertificate(): Single<EsimData> {
        return repository.getNewEsimCertificate().subscribeOn(Schedulers.io())
    }

    fun getOrderContent(isRefresh: Boolean): Single<List<OrderContent>> {
        val endpoint = repository.getOrderContent()
        val subAccount = preferences.subAccount
        // Same caching scheme as getDeliveryTypes, but with its own key prefix and a Single
        // source.
        val key = "CSAOrderContent_" + if (subAccount.isEmpty()) preferences.phoneNumber else subAccount
        val type = object : TypeToken<List<OrderContent>>() {}.type

        return Single.just(isRefresh)
                .flatMap {
                    // isRefresh = true skips the cache completely and always goes to the network.
                    if (it) Single.error<List<OrderContent>>(Throwable("force evict"))
                    else cache.cacheDao.get(key).to(RxJavaBridge.toV2Single()).flatMap { cachedData: CacheEntity ->
                        if (cachedData.lastUpdateTime + cachedData.cacheTime - System.currentTimeMillis() > 0L)
                            Single.just(cache.gson.fromJson<List<OrderContent>>(cachedData.value, type))
                        else Single.error<List<OrderContent>>(Throwable("cache time expired"))
                    }
                }.onErrorResumeNext { _: Throwable ->
                    val cacheTime = TimeUnit.MINUTES.toMillis(10)
                    // Order content stays fresh for only 10 minutes, so a read 11 minutes after
                    // the last fetch goes to the network again.
                    val updateTime = System.currentTimeMillis()
                    // The cache is written only when the request succeeds; a failed request leaves
                    // the old, expired entry in place.
                    endpoint.doOnSuccess {
                        cache.cacheDao.insert(CacheEntity(key, cache.gson.toJson(it), cacheTime, updateTime))
                    }
                }.subscribeOn(Schedulers.io())
    }

    fun getPaymentStatus(
            customerReference: String
    ): Observable<MessageScreen> = repository.getPaymentStatus(
            customerReference
    ).subscribeOn(Schedulers.io())

    fun getPaymentWebPageURL(isRefresh: Boolean): Single<PaymentWebPageURL> {
        val endpoint = repository.getPaymentWebPageURL()
        val subAccount = preferences.subAccount
        // The payment page URL is cached per account like the other lookups, with a lifetime of 10
        // days.
        val key = "getCSAPaymentWebPageURL_" + if (subAccount.isEmpty()) preferences.phoneNumber else subAccount
        val type = object : TypeToken<PaymentWebPageURL>() {}.type

        return Single.just(isRefresh)
                .flatMap {
                    // isRefresh = true forces a network fetch of the URL and replaces the cached
                    // one.
                    if (it) Single.error<PaymentWebPageURL>(Throwable("force evict"))
                    else cache.cacheDao.get(key).to(RxJavaBridge.toV2Single()).flatMap { cachedData: CacheEntity ->
                        if (cachedData.lastUpdateTime + cachedData.cacheTime - System.currentTimeMillis() > 0L)
                            Single.just(cache.gson.fromJson<PaymentWebPageURL>(cachedData.value, type))
                        else Single.error<PaymentWebPageURL>(Throwable("cache time expired"))
                    }
                }.onErrorResumeNext { _: Throwable ->
                    val cacheTime = TimeUnit.DAYS.toMillis(10)
                    val updateTime = System.currentTimeMillis()
                    endpoint.doOnSuccess {
                        cache.cacheDao.insert(CacheEntity(key, cache.gson.toJson(it), cacheTime, updateTime))
                    }
                }.subscribeOn(Schedulers.io())
    }

    fun getRegData(): Single<IdData> {
        // Loads the stored identity record for this flow and rewrites its dates in place into
        // display formats before emitting it. The reformatted object is not saved back.
        return idDataDao.getByPurpose("purposeChangeSimAuthorized").to(RxJavaBridge.toV2Single())
                .map {
                    it.expirationDate = it.formatExpirationDateTelco(it.expirationDate)
                    it.issueDate = it.formatDate(it.issueDate)
                    it.birthDate = it.birthdateFormatted()
                    it
                }
                .subscribeOn(Schedulers.io())
    }

    fun getStatus(skipError: Boolean = false): Single<Optional<MessageScreen>> {
        return repository.getProcessStatus(skipError).subscribeOn(Schedulers.io())
    }

    fun makePayment(): Single<MessageScreen> {
        return repository.makePayment().subscribeOn(Schedulers.io())
    }

    fun retry(): Single<MessageScreen> {
        return repository.retry().subscribeOn(Schedulers.io())
    }

    /**
     * The delivery type is stored locally only after the server accepts it. It always goes under
     * id 0, so a new choice replaces the old one and startProcess can find it.
     */
    fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen> {
        return repository.saveSelectedDeliveryType(deliveryType)
                .doOnSuccess { csaDataDao.insert(CSAData(0, deliveryType)) }
                .subscribeOn(Schedulers.io())
    }

    fun sendDocumentPhoto(idData: IdData): Single<MessageScreen> {
        // Images are decoded as soon as this method is called, on the caller's thread; only the
        // compression and upload chain runs on the io scheduler.
        val img: Bitmap? = ImageUtils2.decodeImage(idData.originalImage)
        val imgFront: Bitmap? = ImageUtils2.decodeImage(idData.originalImageFront)
        val imgBack: Bitmap? = ImageUtils2.decodeImage(idData.originalImageBack)
        val facePicture: Bitmap? = ImageUtils2.decodeImage(idData.facePicture)
        return when {
            (imgFront == null || imgBack == null) && idData.docType == 3 -> {
                // docType 3 needs both the front and back images; if either fails to decode, the
                // method returns an error without uploading anything.
                Single.error(Throwable("id photos decoding error"))
            }
            // Every other docType needs the single document image instead.
            img == null && idData.docType != 3 -> {
                Single.error(Throwable("passport photo decoding error"))
            }
            else -> {
                // docType 3 sends front and back sides instead of a single document photo
                val needed = mutableListOf<Single<ByteArray>>()
                // The order in which items are added fixes the zip result indices: docType 3 gives
                // [front, back, face] and any other type gives [document, face].
                if (idData.docType != 3) needed.add(ImageUtils2.compressImage(img))
                if (idData.docType == 3) needed.add(ImageUtils2.compressImage(imgFront))
                if (idData.docType == 3) needed.add(ImageUtils2.compressImage(imgBack))
                needed.add(ImageUtils2.compressImage(facePicture))

                // Zipping an iterable gives an Object array, so the result entries are cast back
                // to ByteArray by position.
                Single
                        .zip(needed) { it }
                        .flatMap {
                            // Index 0 holds the single document photo, or the front side when
                            // docType is 3.
                            val bitImg = it[0] as ByteArray
                            // Only docType 3 has a back side at index 1; for other types this
                            // stays null and no back part is sent.
                            val bitImgBack = if (idData.docType == 3) it[1] as ByteArray else null
                            // The face picture is last in both layouts: index 2 for docType 3 and
                            // index 1 otherwise.
                            val bitFacePicture = if (idData.docType == 3) it[2] as ByteArray else it[1] as ByteArray
                            // For docType 4 the IIN is sent as null, and getRequestBody turns it
                            // into a missing field. The dates are converted into the formats the
                            // server expects, not the display formats set up by getRegData.
                            repository.sendDocumentCSA(
                                    preferences.phoneNumber,
                                    getRequestBody(if (idData.docType == 4) null else idData.iin),
                                    getRequestBody(idData.docNumber),
                                    getMultipartData(bitImg, "docPhoto"),
                                    bitImgBack?.let { getMultipartData(bitImgBack, "docPhotoBack") },
                                    getRequestBody(idData.countryCode),
                                    getRequestBody(idData.docTypeString),
                                    getRequestBody(idData.gender),
                                    getRequestBody(idData.formatDateTelco(idData.issueDate)),
                                    getRequestBody(idData.formatExpirationDateTelco(idData.expirationDate)),
                                    getRequestBody(idData.issuer),
                                    getRequestBody(idData.birthdateFormattedTelco()),
                                    getRequestBody(idData.firstName),
                                    getRequestBody(idData.lastName),
                                    getRequestBody(idData.middleName),
                                    getMultipartData(bitFacePicture, "cropPhoto")
                            )
                                    .doOnSuccess {
                                        // After a successful upload the same record is marked as
                                        // recognized and sent, then written back through
                                        // idDataDao, so later reads of this purpose see the
                                        // updated flags.
                                        idData.run {
                                            recognitionStatus = "success"
                                            sendToBeeline = true
                                            idDataDao.insert(this)
                                        }
                                    }
                        }.subscribeOn(Schedulers.io())
            }
        }
    }

    fun sendIsEsimSupported(
            body: CSEsimSupport
    ): Single<MessageScreen> = repository.sendMNPIsEsimSupported(body).subscribeOn(Schedulers.io())

    fun sendSelectedRecoveryOption(
            simOperationType: String
    ): Single<ScreensDto> = repository.sendSelectedRecoveryOption(
            simOperationType
    ).subscribeOn(Schedulers.io())

    fun sendSelfie(photo: Bitmap?): Single<MessageScreen> {
        // The photo is compressed first, then the stored identity record for this flow is loaded.
        // The record's contents are not used, but if the lookup fails the selfie is never sent.
        return ImageUtils2.compressImage(photo)
                .flatMap { compressedBitmapByteArray ->
                    idDataDao.getByPurpose("purposeChangeSimAuthorized").to(RxJavaBridge.toV2Single())
                            .flatMap {
                                repository.sendSelfie(
                                        preferences.phoneNumber,
                                        getMultipartData(compressedBitmapByteArray, "personPhoto")
                                )
                            }
                }
                .subscribeOn(Schedulers.io())
    }

    fun sendUserContact(
            body: UserContact
    ): Single<MessageScreen> = repository.sendUserContact(body).subscribeOn(Schedulers.io())

    fun startProcess(): Single<MessageScreen> {
        // Reads the delivery type saved by saveSelectedDeliveryType, checks that an identity
        // record exists for this flow, and then starts the process with the phone number and
        // device details.
        return csaDataDao.getById(0).to(RxJavaBridge.toV2Single())
                .flatMap { data ->
                    idDataDao.getByPurpose("purposeChangeSimAuthorized").to(RxJavaBridge.toV2Single())
                            .flatMap {
                                // On success all stored CSAData rows are deleted, so a delivery
                                // type has to be saved again before this method can start another
                                // process.
                                repository.startProcess(
                                        StartProcessCSA(
                                                preferences.phoneNumber,
                                                data.deliveryType,
                                                userAgent.deviceId,
                                                userAgent.getDeviceModelName(),
                                                "ANDROID"
                                        )
                                ).doOnSuccess { csaDataDao.deleteAll() }
                            }
                }.subscribeOn(Schedulers.io())
    }

    /**
     * Works like startProcess but sends no phone number, skips the identity record lookup and
     * keeps the saved delivery type afterwards.
     */
    fun startProcessAfterVerification(): Single<MessageScreen> {
        return csaDataDao.getById(0).to(RxJavaBridge.toV2Single())
                .flatMap {
                    repository.startProcess(
                            StartProcessCSA(
                                    null,
                                    it.deliveryType,
                                    userAgent.deviceId,
                                    userAgent.getDeviceModelName(),
                                    "ANDROID"
                            )
                    )
                }.subscribeOn(Schedulers.io())
    }

    fun switchTogglePayFromBalance(
            body: PayFromBalance
    ): Single<Int> = repository.switchTogglePayFromBalance(body).subscribeOn(Schedulers.io())

    fun validateImsi(
            simInfo: SimInfo
    ): Single<MessageScreen> = repository.validateImsi(simInfo).subscribeOn(Schedulers.io())

    fun verifyFace(photo: Bitmap?): Single<MessageScreen> {
        return ImageUtils2.compressImage(photo)
                .flatMap {
                    // The compressed photo is sent as the "personPhoto" part with the operation
                    // name "SIM_CHANGE".
                    repository.verifyFace(
                            preferences.phoneNumber,
                            "SIM_CHANGE",
                            getMultipartData(it, "personPhoto")
                    )
                }
                .subscribeOn(Schedulers.io())
    }

}
