/*
 * Pairs a nullable action name with a nullable URL.
 */
package my.beeline.hub.coredata.models.showcase.response

data class DetailsAction(
    val name: String?,
    val url: String?
)
