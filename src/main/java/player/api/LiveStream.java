/*
 * Marks a Playback as a live stream and declares no members of its own.
 */
package player.api;

public interface LiveStream extends Playback {
}
