/*
 * Builds a StartProcessMNP request from ID document data and sends it through MnpApi. It maps the
 * response to a Result with a success flag, an optional message screen and a message. Only an
 * explicit showMsgScreen of false counts as success. Any non-cancellation exception is turned into
 * a failed Result carrying the exception's message.
 */
package mnp.identification

import app.esim.portation.MnpApi
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.Document
import my.beeline.selfservice.entity.StartProcessMNP
import kotlin.coroutines.cancellation.CancellationException

class MnpStartUseCase(
    private val gateway: MnpApi
) {

    /**
     * Defaults describe a failure with no screen and empty text, so only the success path needs to
     * set a field.
     */
    data class Result(
        val success: Boolean = false,
        val messageScreen: MessageScreen? = null,
        val message: String = ""
    )

    /**
     * Never throws for ordinary errors: any Exception from building the request or calling the
     * gateway, other than cancellation, becomes a failed Result with no screen.
     */
    suspend fun startProcess(data: IdData, requestId: String, isDelivery: Boolean): Result {
        return try {
            // docType is always "NATIONAL_ID" and deviceOs always "Android"; isDelivery true gives
            // "DELIVERY", false gives "ESIM".
            val request = StartProcessMNP(
                document = Document(
                    birthDate = data.birthDate,
                    country = data.countryCode,
                    docNumber = data.docNumber,
                    docType = "NATIONAL_ID",
                    expirationDate = data.expirationDate,
                    firstName = data.firstName,
                    gender = data.gender,
                    iin = data.iin,
                    issueDate = data.issueDate,
                    issuer = data.issuer,
                    lastName = data.lastName,
                    middleName = data.middleName,
                ),
                idDocumentBlobId = requestId,
                deviceOs = "Android",
                deliveryType = if (isDelivery) "DELIVERY" else "ESIM"
            )

            val result = gateway.startMnp(request)
            // Comparing to false means both null and true take the else branch; for example,
            // showMsgScreen null with message null yields success false, the response as
            // messageScreen, and message "".
            if (result.showMsgScreen == false) {
                Result(success = true)
            } else {
                Result(success = false, messageScreen = result, message = result.message ?: "")
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the general catch
            // would swallow coroutine cancellation as a failed Result.
            throw e
        } catch (e: Exception) {
            Result(success = false, messageScreen = null, message = e.message ?: "")
        }
    }
}
