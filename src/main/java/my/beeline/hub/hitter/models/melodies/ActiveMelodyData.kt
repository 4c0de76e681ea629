/*
 * Tracks one melody by id, starting at ReadyToPlay with a duration defaulting to 30_000.
 */
package my.beeline.hub.hitter.models.melodies

data class ActiveMelodyData(
    val melodyId: String,
    val melodyState: MelodyState = MelodyState.ReadyToPlay,
    val melodyDuration: Long = 30_000
)
