/*
 * Holds one melody's playback snapshot: its id, state, duration and current position.
 */
package melody

data class ActiveMelodyData(
    val melodyId: String,
    val melodyState: MelodyState,
    val melodyDuration: Long,
    val currentPosition: Long,
)
