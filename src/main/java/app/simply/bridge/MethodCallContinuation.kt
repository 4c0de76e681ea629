/*
 * Runs a Flutter method call through the async action handler and replies from the returned
 * Bundle. A result string means success; otherwise error_code and error_message form an error
 * reply.
 */
package app.simply.bridge

import android.os.Bundle
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class MethodCallContinuation(
    private val call: MethodCall,
    private val host: SimplyEngineHost,
    private val result: MethodChannel.Result
) {
    suspend operator fun invoke() {
        val params = call.arguments as? Map<String, Any?> ?: emptyMap()
        val raw = host.asyncActionHandler.handle(call.method, params) as Bundle
        val payload = raw.getString("result")
        when {
            payload != null -> {
                result.success(payload)
            }

            else -> {
                // A missing code becomes an empty string because the error reply needs a non-null
                // code.
                val code = raw.getString("error_code") ?: ""
                val message = raw.getString("error_message")
                result.error(code, message, null)
            }
        }
    }
}
