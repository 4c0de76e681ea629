/*
 * Password field state: an optional value plus loading, visibility and error flags, all off by
 * default.
 */
package weldetec

data class WeldeTecPassword(
    val value: String? = null,
    val isLoading: Boolean = false,
    val isVisible: Boolean = false,
    val isError: Boolean = false,
)
