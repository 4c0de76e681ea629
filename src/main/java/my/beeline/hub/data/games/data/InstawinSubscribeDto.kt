/*
 * Carries a single non-null play URL, so a value is required to construct it.
 */
package my.beeline.hub.data.games.data

class InstawinSubscribeDto(
    val playUrl: String,
)
