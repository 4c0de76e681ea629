/*
 * Wraps a single numeric bet id, the only field of this type.
 */
package my.beeline.hub.data.models.velviVia.telneRo

data class TelneRoRequestWin(
    val betId: Long
)
