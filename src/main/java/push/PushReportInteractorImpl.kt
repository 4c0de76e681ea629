/*
 * Sends push read and delivery receipts to the server without blocking the caller: each call
 * launches a coroutine on the IO dispatcher in a scope owned by this object. Unsuccessful
 * responses and thrown exceptions are reported through logger as text; nothing is returned or
 * retried.
 */
package push

import app.core.callback.ResultCallback
import app.network4.PushReceiptService
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PushReportInteractorImpl(
    private val apiService: PushReceiptService,
    private val logger: ResultCallback,
) : MessageTracker {

    private val scope = CoroutineScope(CoroutineName("push_report_coroutine") + Dispatchers.IO)

    override fun sendReadReport(messageId: String) {
        scope.launch {
            try {
                val response = apiService.markRead(messageId)
                // Only unsuccessful responses are logged, with the raw HTTP code and status
                // message; successful ones stay silent.
                if (!response.raw().isSuccessful) {
                    val code = response.raw().code
                    val message = response.raw().message
                    logger.onSuccess("sendPushReadReport messageId: $messageId; "
                            + " response code: $code; message: $message")
                }
            } catch (e: Exception) {
                // A null exception message is logged as an empty string.
                logger.onSuccess("sendPushReadReport messageId: $messageId; exception: ${e.message ?: ""}")
            }
        }
    }

    override fun sendDeliveryReport(messageId: String?) {
        scope.launch {
            try {
                // messageId may be null here and is passed on unchanged, appearing as "null" in
                // any log line.
                val response = apiService.markDelivered(messageId)
                if (!response.raw().isSuccessful) {
                    val code = response.raw().code
                    val message = response.raw().message
                    logger.onSuccess("sendPushDeliveryReport messageId: $messageId; "
                            + "response code: $code; "
                            + "message: $message")
                }
            } catch (e: Exception) {
                logger.onSuccess("sendPushDeliveryReport messageId: $messageId; exception: ${e.message ?: ""}")
            }
        }
    }
}
