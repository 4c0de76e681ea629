/*
 * Sends push delivery and read reports to the push API in the background, with each call launching
 * its own coroutine on a shared IO scope. Both methods take the same path: call the API with the
 * message id, then send a failed response code or a thrown exception message to the crash logger.
 */
package my.beeline.hub.push

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.beeline.hub.crash.CrashLogger
import my.beeline.hub.network.PushApi

class PushReportInteractorImpl(
    gatewayApi: PushApi,
    private val crashLogger: CrashLogger
) : PushReportInteractor {

    private val api = gatewayApi
    /**
     * Both report methods share this scope and nothing awaits it, so each call returns before its
     * request finishes and reports may complete in any order.
     */
    private val scope = CoroutineScope(CoroutineName("push_report_coroutine") + Dispatchers.IO)

    override fun sendPushDeliveryReport(messageId: String) {
        scope.launch {
            // A non-successful response or any exception is only written to the crash log; nothing
            // is retried or rethrown to the caller.
            try {
                val pushDeliveryReportResponse = api.pushDeliveryReport(messageId)
                if (!pushDeliveryReportResponse.isSuccessful) {
                    crashLogger.log("sendPushDeliveryReport messageId: $messageId; response code: ${pushDeliveryReportResponse.code()}; message: ${pushDeliveryReportResponse.message()}")
                }
            } catch (e: Exception) {
                crashLogger.log("sendPushDeliveryReport messageId: $messageId; exception: ${e.message ?: ""}")
            }
        }
    }

    override fun sendPushReadReport(messageId: String) {
        scope.launch {
            try {
                val pushReadReportResponse = api.pushReadReport(messageId)
                if (!pushReadReportResponse.isSuccessful) {
                    crashLogger.log("sendPushReadReport messageId: $messageId;  response code: ${pushReadReportResponse.code()}; message: ${pushReadReportResponse.message()}")
                }
            } catch (e: Exception) {
                crashLogger.log("sendPushReadReport messageId: $messageId; exception: ${e.message ?: ""}")
            }
        }
    }
}
