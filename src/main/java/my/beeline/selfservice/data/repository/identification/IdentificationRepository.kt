package my.beeline.selfservice.data.repository.identification

import io.reactivex.Single
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.BooleanSuccess
import my.beeline.selfservice.entity.DocumentScanResult
import okhttp3.RequestBody
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * Each call returns a Single. The implementation runs the request on the IO scheduler and
 * delivers the result on the main thread.
 */
interface IdentificationRepository {

    /**
     * Try to check clients identification by documentData
     */
    fun identification(
        number: String,
        iin: RequestBody?,
        docNumber: RequestBody?,
        personPhoto: MultipartBody.Part?,
        docPhoto: MultipartBody.Part?,
        docPhotoBack: MultipartBody.Part?,
        country: RequestBody?,
        docType: RequestBody?,
        gender: RequestBody?,
        issueDate: RequestBody?,
        expirationDate: RequestBody?,
        issuer: RequestBody?,
        birthDate: RequestBody?,
        firstName: RequestBody?,
        lastName: RequestBody?,
        middleName: RequestBody?,
        action: RequestBody?,
        transactionId: RequestBody?,
    ): Single<MessageScreen>

    /**
     * Get shows client identification status
     * @param account login
     */
    fun isIdentified(account: String): Single<BooleanSuccess>

    /**
     * Compare client data from scanner and from icc
     * @param iinFromScanner clients iin from docScanner
     * @param docNumberFromScanner clients doc number from docScanner
     */
    fun verifyDoc(
        number: String,
        iinFromScanner: String?,
        docNumberFromScanner: String?,
        docType: String?,
        country: String?
    ) : Single<DocumentScanResult>

    /**
     * Check clients validation
     * @param account login
     * @param selfie request body
     * @param action action label
     */
    fun verifyFace(account: String, selfie: MultipartBody.Part, transactionId: RequestBody?, action: RequestBody?): Single<MessageScreen>

    /**
     * Check clients validation
     * @param selfie request body
     * @param action action label
     */
    fun verifyFaceV2(account: String, selfie: MultipartBody.Part, action: String): Single<ResponseBody>

    /**
     * This overload takes field-wrapped transactionId and action and returns a MessageScreen. The
     * String overload above returns the raw ResponseBody instead. Callers pick between them by
     * argument types, so passing a plain String action selects the raw-body variant.
     */
    fun verifyFaceV2(account: String, selfie: MultipartBody.Part, transactionId: RequestBody?, action: RequestBody?): Single<MessageScreen>

}
