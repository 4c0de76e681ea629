/*
 * JSON hook list; a missing list is treated as empty during mapping.
 */
package my.beeline.hub.data.models.cookie

data class HookConfigDto(
    val hooks: List<String>?,
)
