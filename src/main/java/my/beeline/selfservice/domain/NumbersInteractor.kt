/*
 * Serves the number-purchase flow by wrapping the self-service repository. Most calls pass
 * straight through to the repository, and several single network calls are put on the io
 * scheduler. getIdData adjusts the server's ID data to match the stored document-type preference.
 * sendNumberPurchase waits for all photo Singles, turns the ID fields into form parts, and picks
 * the smart-SIM or the regular endpoint. On success it writes the returned invoice number back
 * through updateIdData, and setSignature changes the repository's ID data through the same call.
 */
package my.beeline.selfservice.domain

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.NumberToBuy
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.selfservice.SelfServiceRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NumbersInteractor(
    internal val repository: SelfServiceRepository,
    private val selfServicePreferences: SelfServicePreferences
) : BaseInteractor() {

    fun waitIdManagerState(): Observable<IdManagerState> {
        return repository.waitIdManagerState()
    }

    fun getCurrentIdManagerState(): IdManagerState? {
        return repository.getCurrentIdManagerState()
    }

    /**
     * The preferences "sklad" and "passport_ru" each set docType to the matching constant and
     * limit allowedIdDocumentTypes to ID and Russian passport. "id", or any other value, returns
     * the server data unchanged.
     */
    fun getIdData(): Observable<IdData> {
        return repository.getIdData()
            .doOnNext {
                android.util.Log.d("lifecycle999", "getIdData in Interactor")
            }.map { serverData ->
                when (selfServicePreferences.idDocumentType) {
                    "sklad" -> {
                        serverData.copy(
                            docType = IdData.DOC_TYPE_SKLAD,
                            allowedIdDocumentTypes = listOf(IdData.DOC_TYPE_ID, IdData.DOC_TYPE_PASSPORT_RU)
                        )
                    }

                    "passport_ru" -> {
                        serverData.copy(
                            docType = IdData.DOC_TYPE_PASSPORT_RU,
                            allowedIdDocumentTypes = listOf(IdData.DOC_TYPE_ID, IdData.DOC_TYPE_PASSPORT_RU)
                        )
                    }

                    "id" -> serverData

                    else -> serverData
                }
            }

    }

    fun getCurrentIdData(): IdData? {
        return repository.getCurrentIdData()
    }

    /**
     * subscribeOn moves the repository subscription to the io scheduler. Callers still choose
     * their own observeOn.
     */
    fun getSklad(phone: String): Single<Sklad> {
        return repository.getSklad(phone).subscribeOn(Schedulers.io())
    }

    fun getNumbersToBuy(iin: String): Single<List<NumberToBuy>> {
        return repository.getNumbersToBuy(iin).subscribeOn(Schedulers.io())
    }

    fun sendDocumentPhotos(photos: List<ByteArray?>): Observable<Any> {
        return repository.sendDocumentPhotos(photos).subscribeOn(Schedulers.io()).otherwise { false } as Observable<Any>
    }

    /**
     * The photos list must be ordered front, then back (document type 3 only), then selfie. The
     * Single.zip result is read by position.
     */
    fun sendNumberPurchase(
        idData: IdData,
        photos: List<Single<ByteArray>>
    ) = Single.zip(photos) { it }
        .flatMap {
            val idPhoto: ByteArray
            var idPhotoBack: ByteArray? = null
            val selfiePhoto: ByteArray
            // Document type 3 comes with front, back and selfie photos
            if (idData.docType == 3) {
                idPhoto = it[0] as ByteArray
                idPhotoBack = it[1] as ByteArray
                selfiePhoto = it[2] as ByteArray
            } else {
                idPhoto = it[0] as ByteArray
                selfiePhoto = it[1] as ByteArray
            }

            // Keys are the form field names sent to the server. Each field is added only when
            // getRequestBody yields a body, so absent values are left out and not sent as empty
            // strings.
            val requestMap = mutableMapOf<String, RequestBody>()
            val iinStr = getRequestBody(idData.iin)
            // For document type 4 the IIN is left out even when idData has one.
            if (iinStr != null && idData.docType != 4)
                requestMap["iin"] = iinStr
            getRequestBody(idData.countryCode)?.let {
                requestMap["country"] = it
            }
            getRequestBody(idData.docNumber)?.let {
                requestMap["docNumber"] = it
            }
            getRequestBody(idData.docTypeString)?.let {
                requestMap["docType"] = it
            }
            getRequestBody(idData.gender)?.let {
                requestMap["gender"] = it
            }
            // Issue and expiration dates go through separate formatters on idData before they are
            // wrapped.
            getRequestBody(idData.formatDateTelco(idData.issueDate))?.let {
                requestMap["issueDate"] = it
            }
            getRequestBody(idData.formatExpirationDateTelco(idData.expirationDate))
                ?.let {
                    requestMap["expirationDate"] = it
                }
            getRequestBody(idData.issuer)?.let { requestMap["issuer"] = it }
            getRequestBody(idData.birthdateFormattedTelco())?.let {
                requestMap["birthDate"] = it
            }
            getRequestBody(idData.firstName)?.let {
                requestMap["firstName"] = it
            }
            getRequestBody(idData.lastName)?.let { requestMap["lastName"] = it }
            getRequestBody(idData.middleName)?.let {
                requestMap["middleName"] = it
            }

            val idPhotoMultipart = getMultipartData(idPhoto, "docPhoto")
            // This stays null unless a back image was read, which only happens for document type
            // 3.
            var idBackPhotoMultipart: MultipartBody.Part? = null
            idPhotoBack?.let { idBackPhotoMultipart = getMultipartData(it, "docPhotoBack") }

            // Smart SIM uses its own endpoint without the cropped selfie photo
            val single = if (selfServicePreferences.isSmartSim()) {
                repository.sendSmartSimDocumentPhotoBuyNumber(
                    requestMap,
                    idPhotoMultipart,
                    idBackPhotoMultipart
                )
            } else {
                repository.sendDocumentPhotoBuyNumber(
                    requestMap,
                    idPhotoMultipart,
                    idBackPhotoMultipart,
                    getMultipartData(selfiePhoto, "cropPhoto")
                )
            }
            // This sets invoiceNumber on the same idData instance passed in. updateIdData then
            // gets a lambda that ignores the current value and stores that instance.
            single.doOnSuccess { response ->
                idData.invoiceNumber = response.invoiceNumber
                repository.updateIdData { idData }
            }
        }

    /**
     * Observable.just emits once, so combineLatest pairs the fixed selected number with every
     * IdData the repository emits.
     */
    fun getNumberToBuyWithIdData(selectedNumber: NumberToBuy): Observable<Pair<NumberToBuy, IdData>> {
        return Observable.combineLatest(
            Observable.just(selectedNumber),
            repository.getIdData(),
            BiFunction { numberToBuy: NumberToBuy, idData: IdData -> numberToBuy to idData }
        )
    }

    /**
     * Stores a copy of the current ID data with the new signature.
     */
    fun setSignature(signature: String) {
        //нет ожиданий в ответ
        repository.updateIdData { it.copy(signature = signature) }
    }

    /**
     * Any error becomes "-", so subscribers get a placeholder cost and never an error.
     */
    fun getMsisdnSimFee(bin: String): Observable<String?> {
        return repository.getMsisdnSimFee(bin).map { msisdnSimFee ->
            msisdnSimFee.cost
        }.onErrorReturn { "-" }.subscribeOn(Schedulers.io())
    }

    fun getNumberOffers(iin: String): Observable<List<NumberOfferResponse>> {
        return repository.getNumberOffers(iin).subscribeOn(Schedulers.io())
    }
}
