/*
 * Wraps a single betId value and carries nothing else.
 */
package my.beeline.hub.data.models.beeline_pay.happy_star

data class TelneRoRequestWin(
    val betId: Long
)
