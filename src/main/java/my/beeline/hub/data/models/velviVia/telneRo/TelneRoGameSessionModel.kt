/*
 * Holds a string session id together with a URL string.
 */
package my.beeline.hub.data.models.velviVia.telneRo

data class TelneRoGameSessionModel(
    val sessionId: String,
    val url: String,
)
