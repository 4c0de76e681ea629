/*
 * Lists the four playback states, one of which ActiveMelodyData holds as current.
 */
package melody

enum class MelodyState {
    ReadyToPlay,
    Playing,
    Pause,
    Loading,
}
