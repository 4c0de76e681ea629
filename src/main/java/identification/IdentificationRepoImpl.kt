/*
 * Implements IdentificationService by sending identity document data to IdentificationApi. Each
 * upload method turns the same IdData into a map of named text parts, replacing the iin with null
 * when docType is 4 and dropping entries whose part is null. saveSelection sends the issue,
 * expiration and birth dates as stored, while verifyIdentity and submitIdentity send them through
 * the Telco formatting methods of IdData. Only submitIdentity switches to the injected network
 * dispatcher; the other calls run in the caller's coroutine context.
 */
package identification

import app.identification.IdentificationApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.mask.textPart
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import okhttp3.MultipartBody
import okhttp3.RequestBody

class IdentificationRepoImpl(
    private val api: IdentificationApi,
    private val networkDispatcher: CoroutineDispatcher,
) : IdentificationService {

    /**
     * Forwards the type to getGovData with a fixed true flag.
     */
    override suspend fun loadDocument(type: String) = api.getGovData(type, true)

    override suspend fun saveSelection(
            channel: String,
            type: String,
            request: MultipartBody.Part,
            data: IdData
    ) = api.simplifyIdentification(
            channel,
            type,
            request,
            mapOf(
                    "iin" to (if (data.docType != 4) data.iin else null).textPart(),
                    "country" to data.countryCode.textPart(),
                    "docNumber" to data.docNumber.textPart(),
                    "docType" to data.docTypeString.textPart(),
                    "gender" to data.gender.textPart(),
                    "issueDate" to data.issueDate.textPart(),
                    "expirationDate" to data.expirationDate.textPart(),
                    "issuer" to data.issuer.textPart(),
                    "birthDate" to data.birthDate.textPart(),
                    "firstName" to data.firstName.textPart(),
                    "lastName" to data.lastName.textPart(),
                    "middleName" to data.middleName.textPart()
            ).filterValues { it != null } as Map<String, RequestBody>
    )

    override suspend fun verifyIdentity(
            request: MultipartBody.Part,
            data: IdData,
            image: String,
    ) = api.uploadPersonPhoto(
            image,
            mapOf(
                    "iin" to (if (data.docType != 4) data.iin else null).textPart(),
                    "country" to data.countryCode.textPart(),
                    "docNumber" to data.docNumber.textPart(),
                    "docType" to data.docTypeString.textPart(),
                    "gender" to data.gender.textPart(),
                    "issueDate" to data.formatDateTelco(data.issueDate).textPart(),
                    "expirationDate" to data.formatExpirationDateTelco(data.expirationDate).textPart(),
                    "issuer" to data.issuer.textPart(),
                    "birthDate" to data.birthdateFormattedTelco().textPart(),
                    "firstName" to data.firstName.textPart(),
                    "lastName" to data.lastName.textPart(),
                    "middleName" to data.middleName.textPart()
            ).filterValues { it != null } as Map<String, RequestBody>,
            request
    )

    override suspend fun submitIdentity(
        idRequest: MultipartBody.Part,
        toenail: MultipartBody.Part?,
        nostril: MultipartBody.Part,
        data: IdData
    ): ScreensDto {
        return withContext(networkDispatcher) {
            // Only marks the start of the request in the log, with a constant message and no field
            // values.
            AppLogger.log("LSValvoNoResult Begin api")
            val paramsMap =
                mapOf(
                    "iin" to (if (data.docType != 4) data.iin else null).textPart(),
                    "docNumber" to data.docNumber.textPart(),
                    "country" to data.countryCode.textPart(),
                    "docType" to data.docTypeString.textPart(),
                    "gender" to data.gender.textPart(),
                    "issueDate" to data.formatDateTelco(data.issueDate).textPart(),
                    "expirationDate" to data.formatExpirationDateTelco(data.expirationDate).textPart(),
                    "issuer" to data.issuer.textPart(),
                    "birthDate" to data.birthdateFormattedTelco().textPart(),
                    "firstName" to data.firstName.textPart(),
                    "lastName" to data.lastName.textPart(),
                    "middleName" to data.middleName.textPart()
                ).filterValues { it != null } as Map<String, RequestBody>

            // The ScreensDto from uploadDocument is returned once the block on the network
            // dispatcher completes.
            api.uploadDocument(idRequest, toenail, nostril, paramsMap)
        }
    }
}
