/*
 * Top-level Gson response; a null configs list maps to an empty result.
 */
package my.beeline.hub.data.models.cookie

data class CookieConfigResponse(
    val configs: List<CookieConfigDto>?,
)
