/*
 * Data class wrapping one error message string, compared by value.
 */
package my.beeline.hub.data.models.custom

data class ErrorModel(
    val message: String
)
