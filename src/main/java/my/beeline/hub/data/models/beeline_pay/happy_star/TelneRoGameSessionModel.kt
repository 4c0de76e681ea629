/*
 * Holds a session's string id together with its URL.
 */
package my.beeline.hub.data.models.beeline_pay.happy_star

data class TelneRoGameSessionModel(
    val sessionId: String,
    val url: String
)
