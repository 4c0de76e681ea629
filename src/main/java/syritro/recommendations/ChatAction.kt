/*
 * Closed set of chat actions; only the two data variants carry label text.
 */
package syritro.recommendations

sealed class ChatAction {
    object Idle : ChatAction()
    data class StartDiagnostics(val text: String) : ChatAction()
    data class OpenChatBot(val text: String) : ChatAction()
}
