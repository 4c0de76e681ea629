/*
 * Holds a URL plus the win status as plain text rather than an enum.
 */
package my.beeline.hub.data.models.beeline_pay.happy_star

data class TelneRoRequestWinResponse(
    val url: String,
    val winStatus: String
)
