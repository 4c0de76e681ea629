/*
 * Holds a password value with loading, visibility and error flags, defaulting to null and false.
 */
package my.beeline.hub.domain.weldetec

data class WeldeTecPassword(
    val value: String? = null,
    val isLoading: Boolean = false,
    val isVisible: Boolean = false,
    val isError: Boolean = false
)
