/*
 * Mutable pairing of a nullable month name with a nullable list of FttbDetail records.
 */
package my.beeline.hub.data.models.details

class FttbMonth(
    var monthName: String?,
    var details: List<FttbDetail>?
)
