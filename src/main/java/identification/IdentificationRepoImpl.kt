package identification

import app.identification.IdentificationApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.mask.textPart
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import okhttp3.MultipartBody

/**
 * All three calls send the same set of identity fields as text parts; keys absent after mapping
 * are dropped from the request.
 */
class IdentificationRepoImpl(
    private val api: IdentificationApi,
    private val networkDispatcher: CoroutineDispatcher,
) : IdentificationService {

    override suspend fun loadDocument(type: String) = api.getGovData(type, true)

    override suspend fun simplifyIdentification(
            channel: String,
            type: String,
            request: MultipartBody.Part,
            data: IdData
    ) = api.simplifyIdentification(
            channel,
            type,
            request,
            mapOf(
                    "iin" to textPart(if (data.docType != 4) data.iin else null),
                    "country" to textPart(data.countryCode),
                    "docNumber" to textPart(data.docNumber),
                    "docType" to textPart(data.docTypeString),
                    "gender" to textPart(data.gender),
                    "issueDate" to textPart(data.issueDate),
                    "expirationDate" to textPart(data.expirationDate),
                    "issuer" to textPart(data.issuer),
                    "birthDate" to textPart(data.birthDate),
                    "firstName" to textPart(data.firstName),
                    "lastName" to textPart(data.lastName),
                    "middleName" to textPart(data.middleName)
            ).filterValues { it != null }
    )

    /**
     * Unlike simplifyIdentification, dates here go through the telco formatters rather than being
     * sent as stored.
     */
    override suspend fun verifyIdentity(
            request: MultipartBody.Part,
            data: IdData,
            image: String,
    ) = api.uploadPersonPhoto(
            image,
            mapOf(
                    "iin" to textPart(if (data.docType != 4) data.iin else null),
                    "country" to textPart(data.countryCode),
                    "docNumber" to textPart(data.docNumber),
                    "docType" to textPart(data.docTypeString),
                    "gender" to textPart(data.gender),
                    "issueDate" to textPart(data.formatDateTelco(data.issueDate)),
                    "expirationDate" to textPart(data.formatExpirationDateTelco(data.expirationDate)),
                    "issuer" to textPart(data.issuer),
                    "birthDate" to textPart(data.birthdateFormattedTelco()),
                    "firstName" to textPart(data.firstName),
                    "lastName" to textPart(data.lastName),
                    "middleName" to textPart(data.middleName)
            ).filterValues { it != null },
            request
    )

    /**
     * Runs on the injected network dispatcher, so the caller's context need not switch.
     */
    override suspend fun sendDocFile(
        idRequest: MultipartBody.Part,
        toenail: MultipartBody.Part,
        nostril: MultipartBody.Part,
        data: IdData
    ): ScreensDto {
        return withContext(networkDispatcher) {
            AppLogger.log("LSValvoNoResult Begin api")
            val paramsMap =
                mapOf(
                    "iin" to textPart(if (data.docType != 4) data.iin else null),
                    "docNumber" to textPart(data.docNumber),
                    "country" to textPart(data.countryCode),
                    "docType" to textPart(data.docTypeString),
                    "gender" to textPart(data.gender),
                    "issueDate" to textPart(data.formatDateTelco(data.issueDate)),
                    "expirationDate" to textPart(data.formatExpirationDateTelco(data.expirationDate)),
                    "issuer" to textPart(data.issuer),
                    "birthDate" to textPart(data.birthdateFormattedTelco()),
                    "firstName" to textPart(data.firstName),
                    "lastName" to textPart(data.lastName),
                    "middleName" to textPart(data.middleName)
                ).filterValues { it != null }

            // The two extra request parts are passed in the same order as the parameters.
            api.uploadDocument(idRequest, toenail, nostril, paramsMap)
        }
    }
}
