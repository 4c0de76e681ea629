/*
 * Raw cookie entry; mapping drops entries whose name or type is null.
 */
package my.beeline.hub.data.models.cookie

data class CookieDto(
    val name: String?,
    val type: String?,
)
