/*
 * Runs an identity-document and face-check flow and keeps its state between calls. setIdData
 * cleans up the scanned names and decodes the document images. setFacePhoto stores the selfie.
 * compressAndStore compresses each image off the main thread and then fills the matching bitmap
 * and file fields on the main thread. identify, verifyFace and verifyFaceV2 build multipart
 * requests from that state plus the stored phone number and send them through the repository. They
 * report progress, results and errors on output, and all subscriptions share disposables. The
 * upload methods read the file fields, so the background compression from setIdData or
 * setFacePhoto must finish first; until then those parts are null.
 */
package my.beeline.selfservice.domain

import android.graphics.Bitmap

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.Locale

import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.repository.identification.IdentificationRepository
import my.beeline.selfservice.entity.DocumentScanResult
import my.beeline.selfservice.entity.IdentificationEvent
import my.beeline.selfservice.entity.RegistrationData
import my.beeline.selfservice.ui.isGenderValid
import my.beeline.selfservice.utils.ImageUtils
import my.beeline.selfservice.utils.ImageUtils2
import textutils.capitalize

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class IdentificationInteractor(
    private val repository: IdentificationRepository,
    private val imageUtils: ImageUtils,
    private val preferences: Preferences
) : BaseInteractor() {

    /**
     * Holds the same instance passed to setIdData, so the name changes made there also show up in
     * the caller's object.
     */
    private var idData: IdData? = null
    /**
     * Each bitmap and file pair is set only by compressAndStore, once compression succeeds;
     * identify uploads the files, not the bitmaps.
     */
    var documentBitmap: Bitmap? = null
    private var documentFile: File? = null
    var documentBackBitmap: Bitmap? = null
    private var documentBackFile: File? = null
    var faceBitmap: Bitmap? = null
    private var faceFile: File? = null
    private var transactionId: String? = null
    /**
     * Sent as the action field by identify, verifyFace and verifyFaceV2; resetIdentificationAction
     * puts back this default.
     */
    private var identificationAction: String = "IDENTIFICATION"

    /**
     * A PublishSubject does not replay, so a subscriber only sees events sent after it subscribes.
     */
    val output = PublishSubject.create<IdentificationEvent>()
    val disposables = CompositeDisposable()

    /**
     * A null value gives a null body, so optional fields such as the IIN or transaction id reach
     * the repository as null.
     */
    override fun getRequestBody(value: String?): RequestBody? {
        return value?.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    /**
     * The form part uses the file's own name as its filename and the key as the field name.
     */
    private fun createFormPart(file: File, key: String): MultipartBody.Part {
        val reqFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(key, file.name, reqFile)
    }

    fun resetIdentificationAction() {
        identificationAction = "IDENTIFICATION"
    }

    fun getTransactionId(): String? = transactionId

    fun setTransactionId(transactionId: String?) {
        this.transactionId = transactionId
    }

    fun setIdentificationAction(action: String) {
        identificationAction = action
    }

    /**
     * The account number comes from preferences, not from the caller.
     */
    fun verifyDoc(iinFromScanner: String?, docNumberFromScanner: String?, docType: String?, country: String?): Single<DocumentScanResult> = repository.verifyDoc(
        number = preferences.phoneNumber,
        iinFromScanner = iinFromScanner,
        docNumberFromScanner = docNumberFromScanner,
        docType = docType,
        country = country
    )

    fun setIdData(idData: IdData) {
        this.idData = idData
        // Each name is lowercased with the default locale and then passed to capitalize; a null
        // name stays null.
        this.idData?.firstName = idData.firstName?.lowercase(Locale.getDefault())?.capitalize()
        this.idData?.lastName = idData.lastName?.lowercase(Locale.getDefault())?.capitalize()
        this.idData?.middleName = idData.middleName?.lowercase(Locale.getDefault())?.capitalize()
        // Document type 3 has separate front and back images
        if (idData.docType == 3) {
            saveEncodedImage(TYPE_DOCUMENT, idData.originalImageFront)
            saveEncodedImage(TYPE_DOCUMENT_BACK, idData.originalImageBack)
        } else {
            saveEncodedImage(TYPE_DOCUMENT, idData.originalImage)
        }
    }

    /**
     * A null image is skipped. Otherwise the decoded image is written to a file, and that file's
     * path is compressed asynchronously.
     */
    private fun saveEncodedImage(type: String, encodedImage: String?) {
        if (encodedImage == null) return
        // Save encoded document photo.
        imageUtils.createFileFromBitmap(type, imageUtils.decodeImage(encodedImage))?.absolutePath?.let { absolutePath ->
            compressAndStore(absolutePath, type)
        }
    }

    fun identify() {
        val gender = idData?.gender
        // When the gender check fails, no request is sent and only GenderIncorrectError is
        // emitted; setGenderValue can then correct it before identify is called again.
        if (isGenderValid(gender)) {
            output.onNext(IdentificationEvent.Progress(true))

            val msisdn = preferences.phoneNumber
            // For document type 4 the IIN is sent as null, even if idData holds one.
            val iinBody: RequestBody? = getRequestBody(if (idData?.docType == 4) null else idData?.iin)
            val docNumberBody: RequestBody? = getRequestBody(idData?.docNumber)
            // Any image whose compression has not finished is sent as a null part.
            val personPhotoPart: MultipartBody.Part? = faceFile?.let { createFormPart(it, "personPhoto") }
            val docPhotoPart: MultipartBody.Part? = documentFile?.let { createFormPart(it, "docPhoto") }
            val docPhotoBackPart: MultipartBody.Part? = documentBackFile?.let { createFormPart(it, "docPhotoBack") }
            // A missing country code falls back to "KAZ".
            val countryCode = idData?.countryCode ?: "KAZ"
            val countryCodeBody: RequestBody? = getRequestBody(countryCode)
            val docTypeBody: RequestBody? = getRequestBody(idData?.docTypeString)
            val genderBody: RequestBody? = getRequestBody(gender)
            val docIssueDateBody: RequestBody? = getRequestBody(idData?.formatDateTelco(idData?.issueDate))
            val docExpirationDateBody: RequestBody? = getRequestBody(idData?.formatExpirationDateTelco(idData?.expirationDate))
            val orgWhoIssuedBody: RequestBody? = getRequestBody(idData?.issuer)
            val birthDateBody: RequestBody? = getRequestBody(idData?.birthdateFormattedTelco())
            val firstNameBody: RequestBody? = getRequestBody(idData?.firstName)
            val lastNameBody: RequestBody? = getRequestBody(idData?.lastName)
            val middleNameBody: RequestBody? = getRequestBody(idData?.middleName)
            val identificationActionBody: RequestBody? = getRequestBody(identificationAction)
            val transactionIdBody: RequestBody? = getRequestBody(transactionId)
            // A success becomes a Result event; a failure becomes an Error event carrying the
            // throwable's localized message.
            disposables += repository.identification(
                msisdn,
                iinBody,
                docNumberBody,
                personPhotoPart,
                docPhotoPart,
                docPhotoBackPart,
                countryCodeBody,
                docTypeBody,
                genderBody,
                docIssueDateBody,
                docExpirationDateBody,
                orgWhoIssuedBody,
                birthDateBody,
                firstNameBody,
                lastNameBody,
                middleNameBody,
                identificationActionBody,
                transactionIdBody
            ).subscribe(
                { output.onNext(IdentificationEvent.Result(it)) },
                { error -> output.onNext(IdentificationEvent.Error(error.localizedMessage)) }
            )
        } else {
            output.onNext(IdentificationEvent.GenderIncorrectError)
        }
    }

    /**
     * Does nothing when setIdData has not been called yet.
     */
    fun setGenderValue(genderValue: String) {
        idData?.gender = genderValue
    }

    fun verifyFace() {
        output.onNext(IdentificationEvent.Progress(true))

        val msisdn = preferences.phoneNumber
        // Requires faceFile to have been filled by a face-type compressAndStore; if it is still
        // null, the !! throws NullPointerException before any request is made.
        val personPhotoPart = createFormPart(faceFile!!, "personPhoto")
        val identificationActionBody: RequestBody? = getRequestBody(identificationAction)
        val transactionIdBody: RequestBody? = getRequestBody(transactionId)

        disposables += repository.verifyFace(msisdn, personPhotoPart, identificationActionBody, transactionIdBody)
            .subscribe(
                {
                    output.onNext(IdentificationEvent.Progress(false))
                    output.onNext((IdentificationEvent.Result(it)))
                },
                {
                    output.onNext(IdentificationEvent.Progress(false))
                    output.onNext((IdentificationEvent.Error(it.localizedMessage)))
                }
            )
    }

    /**
     * Compresses the given bitmap directly with ImageUtils2 instead of using faceFile. A null
     * action falls back to the current identificationAction. Unlike verifyFace, it emits no
     * Progress(true) before starting.
     */
    fun verifyFaceV2(bitmap: Bitmap?, action: String?) {
        disposables += ImageUtils2.compressImage(bitmap)
            .flatMap { compressed ->
                repository.verifyFaceV2(
                    account = preferences.phoneNumber,
                    selfie = getMultipartDataFormData(compressed, "personPhoto"),
                    action = getRequestBody(action ?: identificationAction),
                    transactionId = getRequestBody(transactionId)
                )
            }.subscribe(
                {
                    output.onNext(IdentificationEvent.Progress(false))
                    output.onNext((IdentificationEvent.Result(it)))
                },
                {
                    output.onNext(IdentificationEvent.Progress(false))
                    output.onNext((IdentificationEvent.Error(it.localizedMessage)))
                }
            )
    }

    /**
     * Compression runs on the io scheduler and the result is delivered on the main thread, so the
     * image fields are written on the main thread. On failure the fields keep their old values and
     * only Progress(false) is emitted.
     */
    private fun compressAndStore(absolutePath: String, type: String) {
        disposables += imageUtils.compressImage(absolutePath)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap ->
                    when (type) {
                        // The document images are stored silently and no event is emitted, so
                        // callers cannot tell from output when they are ready.
                        TYPE_DOCUMENT -> {
                            documentBitmap = bitmap
                            documentFile = imageUtils.createFileFromBitmap(TYPE_DOCUMENT, bitmap)
                        }
                        TYPE_DOCUMENT_BACK -> {
                            documentBackBitmap = bitmap
                            documentBackFile = imageUtils.createFileFromBitmap(TYPE_DOCUMENT_BACK, bitmap)
                        }
                        // Both face types share one slot and one TYPE_FACE file. For example, a
                        // TYPE_VERIFICATION_FACE photo replaces the identification selfie, yet
                        // ImageCompressed still reports TYPE_VERIFICATION_FACE.
                        TYPE_FACE, TYPE_VERIFICATION_FACE -> {
                            faceBitmap = bitmap
                            faceFile = imageUtils.createFileFromBitmap(TYPE_FACE, bitmap)
                            output.onNext(IdentificationEvent.ImageCompressed(type))
                        }
                        else -> {

                        }

                    }
                },
                {
                    output.onNext(IdentificationEvent.Progress(false))
                }
            )
    }

    /**
     * Always returns an object; when idData is null, every field is null. The issue date and birth
     * date use formatDate and birthdateFormatted, not the Telco variants that identify sends.
     */
    fun getRegistrationData(): RegistrationData? = RegistrationData(
        iin = idData?.iin,
        lastName = idData?.lastName,
        firstName = idData?.firstName,
        middleName = idData?.middleName,
        gender = idData?.gender,
        docNumber = idData?.docNumber,
        expirationDate = idData?.formatExpirationDateTelco(idData?.expirationDate),
        issueDate = idData?.formatDate(idData?.issueDate),
        issuer = idData?.issuer,
        birthDate = idData?.birthdateFormatted()
    )

    /**
     * The raw photo is written under TYPE_FACE no matter what type is passed; the type only picks
     * the compressAndStore branch and the ImageCompressed payload. If the file cannot be created,
     * Progress(true) is never followed by another event.
     */
    fun setFacePhoto(photo: Bitmap, type: String) {
        output.onNext(IdentificationEvent.Progress(true))

        imageUtils.createFileFromBitmap(TYPE_FACE, photo)?.absolutePath?.let { absolutePath ->
            compressAndStore(absolutePath, type)

        }

    }

    /**
     * Any success value other than true, including null, maps to false. The inner subscription
     * goes to the shared disposables rather than to the emitter, so disposing the returned Single
     * does not cancel it.
     */
    fun isIdentified(): Single<Boolean> =
        Single.create { emitter ->
            disposables += repository.isIdentified(preferences.phoneNumber).subscribe(
                {
                    emitter.onSuccess(it.success == true)
                },
                {
                    emitter.onError(it)
                }
            )
        }

    /**
     * The TYPE_ keys name the files that createFileFromBitmap writes and choose the branch in
     * compressAndStore; this class does not use the OPERATION_ values.
     */
    companion object {
        const val OPERATION_CHANGE_SIM_OR_IDENTIFICATION = "TYPE_CHANGE_SIM_OR_IDENTIFICATION"
        const val OPERATION_CHANGE_SIM_OR_IDENTIFICATION_AUTHORIZED = "TYPE_CHANGE_SIM_OR_IDENTIFICATION_AUTHORIZED"
        const val OPERATION_VERIFY_FACE_BUY_NUMBER = "OPERATION_VERIFY_FACE_BUY_NUMBER"
        const val OPERATION_TYPE = "operationType"
        const val TYPE_DOCUMENT = "TYPE_DOCUMENT"
        const val TYPE_DOCUMENT_BACK = "TYPE_DOCUMENT_BACK"
        const val TYPE_FACE = "TYPE_FACE"
        const val TYPE_VERIFICATION_FACE = "TYPE_VERIFICATION_FACE"
    }
}
