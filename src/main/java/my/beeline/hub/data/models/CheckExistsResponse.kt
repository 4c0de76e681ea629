/*
 * Wraps a single non-null boolean status returned in a response.
 */
package my.beeline.hub.data.models

data class CheckExistsResponse(
    val status : Boolean
)
