/*
 * Logs each chat API error it receives at debug level and keeps no state, so one shared instance
 * serves every collection.
 */
package my.beeline.hub.menu.chat.ui.chat

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import my.beeline.hub.data.models.chat.ErrorResponse

object ErrorLogCollector : FlowCollector<ErrorResponse> {
  override suspend fun emit(value: ErrorResponse) {
    AppLogger.d("chatbot error receive:$value")
  }
}
