/*
 * Fetches identity data for an IIN through the repository, stamps it with that IIN, doc type 3 and
 * the buy-number purpose, stores it through the DAO and saves the IIN in preferences. A failure
 * becomes a Result carrying either the server's description of a rejected IIN or an error message.
 * Each return path first reports one analytics event with the outcome.
 */
package my.beeline.hub.core_identification.self_service.usecase

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.core_identification.IdentificationRepo
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import org.json.JSONObject
import retrofit2.HttpException

class GetUserDataUseCase(
    private val identificationRepo: IdentificationRepo,
    private val idDataDao: IdDataDao,
    private val analyticsReporter: AnalyticsReporter,
    private val preferences: Preferences,
) {

    data class Result(
        val incorrectIin: String? = null,
        val idData: IdData? = null,
        val error: String? = null
    )

    suspend fun execute(iin: String): Result {
        var status = "failed"
        /**
         * Status stays "failed" unless the whole try block completes; the reason starts empty, so
         * a success reports an empty failureReason rather than null.
         */
        var failureReason: String? = ""
        val result = try {
            val idData = identificationRepo.getDataByIinAndNumber(iin)
            idData.iin = iin
            idData.docType = 3
            idData.purpose = "purposeBuyNumber"
            idDataDao.insertV2(idData)
            preferences.iIN = iin
            // Set only after the insert and the preference write, so a throw from either still
            // reports failed.
            status = "success"
            Result(idData = idData)
        } catch (exc: HttpException) {
            failureReason = "${exc.code()} ${exc.message}"
            if (exc.code() == 400) {
                // A bad request carries the reason for the rejected IIN in its error body; a body
                // that is empty or lacks "description" is returned as error.
                val description = runCatching {
                    val error = exc.response()?.errorBody()?.string() ?: ""
                    JSONObject(error).getString("description")
                }.getOrNull()
                if (description != null) Result(incorrectIin = description) else Result(error = exc.message)
            } else {
                Result(error = exc.message)
            }
        } catch (exc: Exception) {
            // Catches all other failures, including ones from the DAO insert; the reported reason
            // is null when the exception has no message.
            failureReason = exc.message
            Result(error = exc.message)
        }
        analyticsReporter.reportEvent(
            Event(
                "regDataInput",
                mapOf(
                    "process" to "buyNumber",
                    "deliveryType" to "delivery",
                    "status" to status,
                    "failureReason" to failureReason
                )
            )
        )
        return result
    }
}
