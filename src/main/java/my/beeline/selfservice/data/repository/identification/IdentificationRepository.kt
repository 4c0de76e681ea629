package my.beeline.selfservice.data.repository.identification

import reactive.DocDataSingle
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.BooleanSuccess
import my.beeline.selfservice.entity.DocumentScanResult
import http.IdentificationField
import http.IdentificationRequests.IdentificationRequest2
import http.ResponseBody

/**
 * Each call returns a DocDataSingle. The implementation runs the request on the IO scheduler and
 * delivers the result on the main thread.
 */
interface IdentificationRepository {

    /**
     * Try to check clients identification by documentData
     */
    fun identification(
        number: String,
        iin: IdentificationField?,
        docNumber: IdentificationField?,
        personPhoto: IdentificationRequest2?,
        docPhoto: IdentificationRequest2?,
        docPhotoBack: IdentificationRequest2?,
        country: IdentificationField?,
        docType: IdentificationField?,
        gender: IdentificationField?,
        issueDate: IdentificationField?,
        expirationDate: IdentificationField?,
        issuer: IdentificationField?,
        birthDate: IdentificationField?,
        firstName: IdentificationField?,
        lastName: IdentificationField?,
        middleName: IdentificationField?,
        action: IdentificationField?,
        transactionId: IdentificationField?,
    ): DocDataSingle<MessageScreen>

    /**
     * Get shows client identification status
     * @param account login
     */
    fun isIdentified(account: String): DocDataSingle<BooleanSuccess>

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
    ) : DocDataSingle<DocumentScanResult>

    /**
     * Check clients validation
     * @param account login
     * @param selfie request body
     * @param action action label
     */
    fun verifyFace(account: String, selfie: IdentificationRequest2, transactionId: IdentificationField?, action: IdentificationField?): DocDataSingle<MessageScreen>

    /**
     * Check clients validation
     * @param selfie request body
     * @param action action label
     */
    fun verifyFaceV2(account: String, selfie: IdentificationRequest2, action: String): DocDataSingle<ResponseBody>

    /**
     * This overload takes field-wrapped transactionId and action and returns a MessageScreen. The
     * String overload above returns the raw ResponseBody instead. Callers pick between them by
     * argument types, so passing a plain String action selects the raw-body variant.
     */
    fun verifyFaceV2(account: String, selfie: IdentificationRequest2, transactionId: IdentificationField?, action: IdentificationField?): DocDataSingle<MessageScreen>

}
