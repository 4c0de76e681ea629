/*
 * Cookie entry with a non-null key and type, and a path that defaults to "/".
 */
package my.beeline.hub.data.models.cookie

data class Cookie(
    val key: String,
    val type: String,
    val path: String = "/",
)
