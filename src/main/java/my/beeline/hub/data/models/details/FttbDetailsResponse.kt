/*
 * Mutable wrapper for a nullable list of FttbMonth entries, each of which groups FttbDetail
 * records.
 */
package my.beeline.hub.data.models.details

class FttbDetailsResponse(
    var months: List<FttbMonth>?
)
