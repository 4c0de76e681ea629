/*
 * Pairs a URL string with a win status string, both non-null.
 */
package my.beeline.hub.data.models.velviVia.telneRo

data class TelneRoRequestWinResponse(
    val url: String,
    val winStatus: String
)
