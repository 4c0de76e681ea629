/*
 * Looks up an identity document for an IIN, stores it and records the outcome as an analytics
 * event. saveIin loads the document through the identification service, stamps it with the IIN and
 * fixed type and purpose values, inserts it through the DAO and saves the IIN to preferences. If
 * any step throws, it instead returns an IinResult with either an incorrectIin description or an
 * error message. Whether it succeeds or fails, it logs one regDataInput event before returning the
 * result.
 */
package app.iin

import app.analytics8.Event
import app.screens3.ScreenNavigator
import identification.IdentificationService
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.data.IdDataDao
import org.json.JSONObject
import retrofit2.HttpException

class IinSaver(
    private val api: IdentificationService,
    private val idDataDao: IdDataDao,
    private val analytics: ScreenNavigator,
    private val preferences: Preferences,
) {

    suspend fun saveIin(
        iin: String,
    ): IinResult {
        var result: IinResult
        // status and error start as the failure values, and only reaching the end of the try block
        // switches status to success, so the event reports failure whenever any step throws.
        var status = "failed"
        var error: String? = ""
        try {
            val idData = api.loadDocument(iin).apply {
                this.iin = iin
                docType = 3
                purpose = "purposeObteTecUnAuthorized"
            }
            idDataDao.insertV2(idData)
            // The IIN is written to preferences only after the DAO insert returns, so a failing
            // insert leaves the previously stored IIN in place.
            preferences.iIN = iin
            status = "success"
            result = IinResult(idData = idData)
        } catch (e: HttpException) {
            error = "${e.code()} ${e.message}"
            // A 400 error body is parsed as JSON and its description returned as incorrectIin; a
            // non-JSON or empty body is returned as error.
            result = if (e.code() == 400) {
                val description = runCatching {
                    val errorObj = e.response()?.errorBody()?.string() ?: ""
                    JSONObject(errorObj).getString("description")
                }.getOrNull()
                // For example, a 400 whose body is {"description":"X"} gives incorrectIin = X,
                // while a 400 with body "oops" gives error = the exception message.
                if (description != null) IinResult(incorrectIin = description) else IinResult(error = e.message)
            } else {
                IinResult(error = e.message)
            }
        } catch (e: Exception) {
            // Any other exception, including one from the DAO insert, is reported by its message
            // alone, which may be null.
            error = e.message
            result = IinResult(error = e.message)
        }

        val eventParameters = mapOf(
            "process" to "buyNumber",
            "deliveryType" to "delivery",
            "status" to status,
            "failureReason" to error
        )
        analytics.logEvent(Event("regDataInput", eventParameters as Map<String, Any>))

        return result
    }

    /**
     * At most one field is set: idData on success, incorrectIin for a parsed 400 description,
     * otherwise error, which is null when the exception had no message.
     */
    data class IinResult(
        val incorrectIin: String? = null,
        val idData: IdData? = null,
        val error: String? = null
    )
}
