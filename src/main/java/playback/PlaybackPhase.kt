/*
 * Playback phase names, each carrying its lowercase string value.
 */
package playback

enum class PlaybackPhase(val value: String) {
    START("start"),
    PROGRESS("progress");
}
