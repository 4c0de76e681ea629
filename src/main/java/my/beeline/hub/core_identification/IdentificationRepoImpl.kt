/*
 * Forwards identification requests to IdentificationApi and turns IdData into a map of named text
 * parts for the document upload, the face upload and the simplified face upload. The IIN lookup
 * and the login call pass straight through. Each upload builds the same twelve keys, and entries
 * whose getRequestBody result is null are filtered out before the map is cast to non-null
 * RequestBody values, so the cast depends on that filter running first. Only sendDocFile switches
 * to the injected dispatcher, which is IO by default; the other calls run in the caller's
 * coroutine context.
 */
package my.beeline.hub.core_identification

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.core_identification.data.IdentificationApi
import my.beeline.hub.core_identification.utils.getRequestBody
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.LoginToBuyNumber
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

class IdentificationRepoImpl(
    private val api : IdentificationApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : IdentificationRepo {
    override suspend fun getDataByIinAndNumber(iin: String): IdData {
        return api.getDataByIinAndNumber(iin)
    }

    override suspend fun loginProcess(body: LoginToBuyNumber): AuthResponseV2 {
        return api.loginToBuyNumberV2(body)
    }


    override suspend fun sendDocFile(
        docPhoto: MultipartBody.Part,
        docPhotoBack: MultipartBody.Part?,
        cropPhoto: MultipartBody.Part?,
        idData: IdData
    ): ScreensDto {
        // The whole upload runs on the injected dispatcher, and passing a different one changes
        // where the request runs. The other methods here do not switch context.
        return withContext(dispatcher){
            Timber.d("LSValvoNoResult Begin api")
            // The front photo is required, while the back and crop parts are nullable and passed
            // on unchanged. The field map follows them as the last argument.
            api.sendDocumentPhoto(
                docPhoto,
                docPhotoBack,
                cropPhoto,
                // The IIN is not sent for document type 4; fields without a value are left out
                mapOf(
                    "iin" to getRequestBody(if (idData.docType != 4) idData.iin else null),
                    "docNumber" to getRequestBody(idData.docNumber),
                    "country" to getRequestBody(idData.countryCode),
                    "docType" to getRequestBody(idData.getDocTypeString()),
                    "gender" to getRequestBody(idData.gender),
                    "issueDate" to getRequestBody(idData.formatDateTelco(idData.issueDate)),
                    "expirationDate" to getRequestBody(
                        idData.formatExpirationDateTelco(idData.expirationDate)
                    ),
                    "issuer" to getRequestBody(idData.issuer),
                    "birthDate" to getRequestBody(idData.birthdateFormattedTelco()),
                    "firstName" to getRequestBody(idData.firstName),
                    "lastName" to getRequestBody(idData.lastName),
                    "middleName" to getRequestBody(idData.middleName)
                ).filterValues { it != null } as Map<String, RequestBody>
            )
        }
    }

    /**
     * Sends the same fields as sendDocFile with the same Telco date formatting. Only the key order
     * differs, which does not matter for a map. For example, if middleName is null, the twelve
     * entries shrink to eleven before the call.
     */
    override suspend fun sendFacePhoto(
        personPhoto: MultipartBody.Part,
        idData: IdData,
        action: String?
    ): ScreensDto {
        // The nullable action goes first, the field map second and the photo last, matching the
        // parameter order of api.sendFacePhoto.
        return api.sendFacePhoto(
            action,
            mapOf(
                "iin" to getRequestBody(if (idData.docType != 4) idData.iin else null),
                "country" to getRequestBody(idData.countryCode),
                "docNumber" to getRequestBody(idData.docNumber),
                "docType" to getRequestBody(idData.getDocTypeString()),
                "gender" to getRequestBody(idData.gender),
                "issueDate" to getRequestBody(idData.formatDateTelco(idData.issueDate)),
                "expirationDate" to getRequestBody(
                    idData.formatExpirationDateTelco(idData.expirationDate)
                ),
                "issuer" to getRequestBody(idData.issuer),
                "birthDate" to getRequestBody(idData.birthdateFormattedTelco()),
                "firstName" to getRequestBody(idData.firstName),
                "lastName" to getRequestBody(idData.lastName),
                "middleName" to getRequestBody(idData.middleName)
            ).filterValues { it != null } as Map<String, RequestBody>,
            personPhoto
        )
    }

    /**
     * The country argument is sent as its own parameter, separate from idData.countryCode, which
     * still goes into the map under "country".
     */
    override suspend fun simplifySendFacePhoto(
        country :String ,
        action: String,
        personPhoto: MultipartBody.Part,
        idData: IdData
    ): ServerDrivenDesignDto {
        // Here issueDate, expirationDate and birthDate are sent as stored in IdData, without
        // formatDateTelco, formatExpirationDateTelco or birthdateFormattedTelco. The other two
        // uploads do apply that formatting.
        return api.simplifySendFacePhoto(
            country,
            action,
            personPhoto,
            mapOf(
                "iin" to getRequestBody(if (idData.docType != 4) idData.iin else null),
                "country" to getRequestBody(idData.countryCode),
                "docNumber" to getRequestBody(idData.docNumber),
                "docType" to getRequestBody(idData.getDocTypeString()),
                "gender" to getRequestBody(idData.gender),
                "issueDate" to getRequestBody(idData.issueDate),
                "expirationDate" to getRequestBody(idData.expirationDate),
                "issuer" to getRequestBody(idData.issuer),
                "birthDate" to getRequestBody(idData.birthDate),
                "firstName" to getRequestBody(idData.firstName),
                "lastName" to getRequestBody(idData.lastName),
                "middleName" to getRequestBody(idData.middleName)
            ).filterValues { it != null } as Map<String, RequestBody>
        )
    }
}
