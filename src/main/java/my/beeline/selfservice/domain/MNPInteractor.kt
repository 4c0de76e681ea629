/*
 * Drives a multi-step server flow for porting a phone number. Each method wraps a repository call
 * in RxJava, runs it on the io scheduler and records progress in local DAOs or the cache.
 * checkIsMnpAvailable writes the portation row with id 0. That row holds the phone number, price
 * plan id, amount and price-plan flag that the OTP, login, order-content, phone-number and
 * start-process calls read back, so that check must succeed before them. Login tokens go into
 * authDao, whose isMNPAuthExists check gates every status request. Identity data saved under
 * "purposeMNP" feeds the selfie, document and start-process calls.
 */
package my.beeline.selfservice.domain

import android.graphics.Bitmap
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.AuthDao
import my.beeline.selfservice.data.AuthEntity
import my.beeline.selfservice.data.CacheProvider
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.data.PortationData
import my.beeline.selfservice.data.repository.mnp.MnpRepository
import my.beeline.selfservice.data.repository.otp.OTPRepository
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.DeliveryType
import my.beeline.selfservice.entity.Document
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.IccidBody
import my.beeline.selfservice.entity.NonBeelineAuthRequestBody
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessMNP
import my.beeline.selfservice.entity.changesim.PayFromBalance
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import my.beeline.selfservice.entity.number.DeliveryStatus
import my.beeline.selfservice.entity.number.UserContact
import my.beeline.selfservice.utils.ImageUtils2.Companion.compressImage
import my.beeline.selfservice.utils.ImageUtils2.Companion.decodeImage
import okhttp3.ResponseBody

/**
 * The class keeps no state of its own: progress lives in the DAOs and the cache. mainAppPref is
 * read only when getRegData has to rebuild identity data from the portation row.
 */
class MNPInteractor(
    private val repository: MnpRepository,
    private val otpRepository: OTPRepository,
    private val authDao: AuthDao,
    private val portationDao: PortationDao,
    private val idDataDao: IdDataDao,
    private val cache: CacheProvider,
    private val mainAppPref: Preferences,
) : BaseInteractor() {

    fun getMnpStatus(forceSync: Boolean = false): Single<Optional<MessageScreen>> {
        // Starting from a dummy value defers the isMNPAuthExists check until subscription, so it
        // runs on the io thread on each subscribe. Without stored MNP auth the result is an empty
        // Optional and no request is made.
        return Single
            .just("")
            .flatMap { if (authDao.isMNPAuthExists()) repository.getMnpStatus(forceSync) else Single.just(Optional(null)) }
            .subscribeOn(Schedulers.io())
    }

    fun getDeliveryTypes(isRefresh: Boolean = false): Observable<List<DeliveryType>> {
        // cached for one day unless a refresh is forced
        return cache.observable(repository.getDeliveryTypes(), "mnpDeliveryTypes", TimeUnit.DAYS, 1, isRefresh)
            .subscribeOn(Schedulers.io())
    }

    fun saveSelectedDeliveryType(deliveryType: String): Single<MessageScreen> {
        return repository.saveSelectedDeliveryType(deliveryType).subscribeOn(Schedulers.io())
    }

    fun checkIsMnpAvailable(account: String): Single<MessageScreen> {
        // The portation row with id 0 is written only after the server answers, and that answer is
        // passed through unchanged. The later reads of row 0 depend on this insert.
        return repository.checkIsMnpAvailable(account)
            .flatMap {
                portationDao.insert(PortationData(0, account))
                Single.just(it)
            }
            .subscribeOn(Schedulers.io())
    }

    fun nonBeelineAuthLogin(otpNumber: String): Single<Optional<MessageScreen>> {
        // The phone number comes from row 0. The returned tokens are stored under "operation_mnp"
        // before getMnpStatus is chained, so its auth check runs after the insert.
        return portationDao.getById(0).to(RxJavaBridge.toV2Single())
            .flatMap {
                otpRepository.nonBeelineAuthLogin(NonBeelineAuthRequestBody(it.phoneNumber, otpNumber))
            }
            .flatMap {
                authDao.insert(AuthEntity("operation_mnp", it.accessToken, it.refreshToken, it.expiresIn, it.refreshExpiresIn))
                getMnpStatus()
            }
            .subscribeOn(Schedulers.io())
    }
    fun requestNonBeelineOtp(): Single<ResponseBody> {
        // Sends the OTP to the number saved by checkIsMnpAvailable, so it fails if the lookup of
        // row 0 fails.
        return portationDao.getById(0).to(RxJavaBridge.toV2Single())
            .flatMap {
                otpRepository.requestNonBeelineOtp(it.phoneNumber)
            }
            .subscribeOn(Schedulers.io())
    }

    fun loadCheckPointAndSaveSelectedPricePlan(pricePlanId: String): Single<MessageScreen> {
        // The price plan id is written only after the first checkpoint arrives, so a failed
        // request leaves the previously stored id in place.
        return repository
            .getFirstCheckPoint("MNP")
            .doOnSuccess {
                portationDao.setPriceplanId(pricePlanId, 0)
            }
            .subscribeOn(Schedulers.io())
    }

    fun getRegData(): Single<IdData> {
        // On the normal path the stored expiration, issue and birth dates are reformatted in place
        // on the entity before it is returned.
        return idDataDao.getByPurpose("purposeMNP").to(RxJavaBridge.toV2Single())
            .map {
                it.apply {
                    it.expirationDate = it.formatExpirationDateTelco(it.expirationDate)
                    it.issueDate = it.formatDate(it.issueDate)
                    it.birthDate = it.birthdateFormatted()
                }
            }
            .onErrorResumeNext {
                // On any read error the identity data is rebuilt from row 0 and the preferences,
                // saved and read again. This path reformats only the birth date.
                portationDao.getById(0).to(RxJavaBridge.toV2Single()).flatMap { portationData ->
                    idDataDao.save(
                        portationData.getMNPTelcoData(mainAppPref)
                    )
                    idDataDao.getByPurpose("purposeMNP").to(RxJavaBridge.toV2Single())
                        .map { it.apply { it.birthDate = it.birthdateFormatted() } }
                }
            }
            .subscribeOn(Schedulers.io())
    }

    fun isPricePlanChecked(): Single<Boolean> {
        // Any error from the lookup, such as a missing row 0, resolves to true instead of failing
        // the chain.
        return portationDao.getById(0).to(RxJavaBridge.toV2Single())
            .flatMap { Single.just(it.isPricePlanChecked) }
            .onErrorResumeNext { Single.just(true) }
            .subscribeOn(Schedulers.io())
    }

    fun setPricePlanChecked(isChecked: Boolean): Completable {
        // fromAction defers the write until subscription, so nothing is stored unless the caller
        // subscribes.
        return Completable.fromAction {
            portationDao.setPricePlanChecked(isChecked, 0)
        }.subscribeOn(Schedulers.io())

    }

    fun sendUserContact(body: UserContact): Single<MessageScreen> {
        return repository.sendMNPUserContact(body).subscribeOn(Schedulers.io())
    }

    fun addEmail(email: String): Single<ResponseBody> {
        return repository.addEmail(email).subscribeOn(Schedulers.io())
    }

    fun saveTotalAmount(totalPaymentAmount: Int): Completable {
        // Stores the total on row 0. As with setPricePlanChecked, the write happens only when the
        // Completable is subscribed.
        return Completable.fromAction {
            portationDao.setAmount(totalPaymentAmount, 0)
        }.subscribeOn(Schedulers.io())
    }

    fun getOrderContent(forceEvict: Boolean): Single<List<OrderContent>> {
        // The phone number read from row 0 serves as the cache key, and forceEvict is handed to
        // the cache provider as its refresh flag.
        return portationDao.getById(0).to(RxJavaBridge.toV2Single())
            .flatMap {
                // cached per phone number for ten minutes
                cache.single(repository.getMNPOrderContent(), it.phoneNumber, TimeUnit.MINUTES, 10, forceEvict)
            }
            .subscribeOn(Schedulers.io())
    }

    fun sendMNPDeliveryInfo(deliveryInfo: DeliveryFormData): Single<MessageScreen> {
        // This is the only method here that moves results onto the Android main thread; the others
        // set no observer thread.
        return repository.sendMNPDeliveryInfo(deliveryInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendMNPSelfie(photo: Bitmap?): Single<MessageScreen> {
        // The photo is compressed first, then the IIN from the stored "purposeMNP" identity data
        // is attached. The upload fails if either step fails.
        return compressImage(photo).flatMap { byteArray ->
            idDataDao.getByPurpose("purposeMNP").to(RxJavaBridge.toV2Single())
                .flatMap { data ->
                    repository.sendMNPSelfie(
                        getMultipartData(byteArray, "photo"),
                        getRequestBody(data.iin)
                    )
                }
        }.subscribeOn(Schedulers.io())
    }

    fun getPaymentWebPageURL(isRefresh: Boolean): Single<PaymentWebPageURL> {
        // Cached under a fixed key for ten days, with isRefresh passed as the refresh flag.
        return cache.single(repository.getMNPPaymentWebPageURL(), "getMNPPaymentWebPageURL", TimeUnit.DAYS, 10, isRefresh).subscribeOn(Schedulers.io())
    }

    fun makePayment(): Observable<MessageScreen> {
        return repository.makeMNPPayment().subscribeOn(Schedulers.io())
    }

    fun getPaymentStatus(customerReference: String): Observable<MessageScreen> {
        return repository.getMNPPaymentStatus(customerReference).subscribeOn(Schedulers.io())
    }

    fun confirmUserDataAndStartMNP(): Single<MessageScreen> {
        // Either the IIN or the document number is enough; only when both are null does the chain
        // fail before reaching the server.
        return idDataDao.getByPurpose("purposeMNP").to(RxJavaBridge.toV2Single())
            .flatMap { data ->
                if (data.iin == null && data.docNumber == null) {
                    return@flatMap Single.error(Throwable("IIN && docNumber read error"))
                }
                // Row 0 supplies the price plan id saved by
                // loadCheckPointAndSaveSelectedPricePlan, read synchronously on the io thread this
                // flatMap runs on.
                val portationData: PortationData = portationDao.getById(0).blockingGet()
                repository.confirmUserDataAndStartMNP(
                    StartProcessMNP(Document(
                        data.birthdateFormattedTelco(),
                        data.countryCode, data.docNumber,
                        data.docTypeValue,
                        data.formattedExpirationDateTelco, data.firstName,
                        data.gender,
                        data.iin,
                        data.formatDateTelco(data.issueDate),
                        data.issuer, data.lastName, data.middleName),
                        portationData.priceplanId,
                        "Android"))
            }
            .subscribeOn(Schedulers.io())
    }

    fun getPhoneNumber(): Single<String> {
        return portationDao.getById(0).to(RxJavaBridge.toV2Single())
            .flatMap { Single.just(it.phoneNumber) }
            .subscribeOn(Schedulers.io())
    }

    fun sendDocumentPhotoMNP(idData: IdData): Single<MessageScreen> {
        // All three images are decoded up front, but only those matching docType are checked and
        // sent.
        val originalImage = decodeImage(idData.originalImage)
        val frontOriginalImage = decodeImage(idData.originalImageFront)
        val backOriginalImage = decodeImage(idData.originalImageBack)
        // docType 3 needs both the front and back images, and every other type needs the single
        // original. A missing required image fails before any compression starts.
        if ((frontOriginalImage == null || backOriginalImage == null) && idData.docType == 3) {
            return Single.error(Throwable("id photos decoding error"))
        }
        if (originalImage == null && idData.docType != 3) {
            return Single.error(Throwable("passport photo decoding error"))
        }
        // The list order sets the zip indexes. For docType 3 the list is front then back, giving
        // photo = it[0] and photoBack = it[1]. For docType 1 it holds only the original, so
        // photoBack stays null.
        val singles = ArrayList<Single<ByteArray>>()
        if (idData.docType != 3) {
            singles.add(compressImage(originalImage))
        }
        if (idData.docType == 3) {
            singles.add(compressImage(frontOriginalImage))
        }
        if (idData.docType == 3) {
            singles.add(compressImage(backOriginalImage))
        }
        return Single.zip(singles) { r -> r }.flatMap {
            val photo = it[0] as ByteArray
            val photoBack = if (idData.docType == 3) it[1] as ByteArray else null
            // docType 4 sends no IIN, and a missing country code is sent as "KAZ". The dates are
            // converted to the telco formats before upload.
            repository.sendDocumentPhotoMNP(
                getRequestBody(if (idData.docType == 4) null else idData.iin),
                getRequestBody(idData.docNumber),
                getMultipartData(photo, "docPhoto"),
                photoBack?.let { getMultipartData(it, "docPhotoBack") },
                getRequestBody(idData.countryCode ?: "KAZ"),
                getRequestBody(idData.docTypeString),
                getRequestBody(idData.gender),
                getRequestBody(idData.formatDateTelco(idData.issueDate)),
                getRequestBody(idData.formatExpirationDateTelco(idData.expirationDate)),
                getRequestBody(idData.issuer),
                getRequestBody(idData.birthdateFormattedTelco()),
                getRequestBody(idData.firstName),
                getRequestBody(idData.lastName),
                getRequestBody(idData.middleName)
            ).doOnSuccess {
                // The identity data is stored locally only after the server accepts the upload, so
                // a failed send leaves the previous stored copy.
                idDataDao.save(idData)
            }
        }.subscribeOn(Schedulers.io())
    }

    fun sendIsEsimSupported(body: EsimSupport): Single<MessageScreen> {
        return repository.sendMNPIsEsimSupported(body).subscribeOn(Schedulers.io())
    }

    fun getEsimCertificate(): Single<EsimData> {
        return repository.getMNPEsimCertificate().subscribeOn(Schedulers.io())
    }

    fun sendSimQRHashValue(iccid: String): Single<MessageScreen> {
        return repository.sendMNPSimQRHashValue(IccidBody(iccid)).subscribeOn(Schedulers.io())
    }

    fun transformToken(): Single<AuthResponseV2> {
        return repository
            .getLastPortedNumber()
            .flatMap {
                // Inside doOnSuccess, it still refers to the last ported number. That number
                // becomes the key of the stored auth entity alongside the new tokens.
                repository.transformToken(it).doOnSuccess { response ->
                    authDao.insert(AuthEntity(it, response.accessToken, response.refreshToken, response.expiresIn, response.refreshExpiresIn))
                }
            }.subscribeOn(Schedulers.io())
    }

    fun getMNPDeliveryStatusForNumberPurchase(): Single<DeliveryStatus> {
        return repository.getMNPDeliveryStatusForNumberPurchase().subscribeOn(Schedulers.io())
    }


    fun validateSimForNumberPurchase(simInfo: SimInfo): Single<MessageScreen> {
        return repository.validateMNPSimForNumberPurchase(simInfo).subscribeOn(Schedulers.io())
    }

    fun cancelMNP(): Single<CancelOperation> {
        // Local MNP auth data is cleared only after the server confirms cancellation, so a failed
        // cancel keeps it.
        return repository.cancelMNP()
            .doOnSuccess { authDao.clearMNPAuthData() }
            .subscribeOn(Schedulers.io())
    }

    fun retryMnpOperation(): Single<MessageScreen> {
        return repository.retryMnpOperation().subscribeOn(Schedulers.io())
    }

    fun switchTogglePayFromBalance(body: PayFromBalance): Single<Int> {
        return repository.switchTogglePayFromBalanceMNP(body).subscribeOn(Schedulers.io())
    }

    companion object {
        const val ACTION_MNP = "MNP"
    }
}
