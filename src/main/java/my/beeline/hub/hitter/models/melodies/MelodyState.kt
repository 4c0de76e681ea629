/*
 * Lists the four states of a melody; ActiveMelodyData starts at ReadyToPlay.
 */
package my.beeline.hub.hitter.models.melodies

enum class MelodyState {
    ReadyToPlay,
    Playing,
    Pause,
    Loading
}
