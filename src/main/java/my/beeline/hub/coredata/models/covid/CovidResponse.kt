/*
 * Holds a score plus an optional phone and update date, compared by reference.
 */
package my.beeline.hub.coredata.models.covid

class CovidResponse(
    val score: Int,
    val phone: String?,
    val updateDate: String?
)
