/*
 * Extends Playback with a single isReady query and declares nothing else.
 */
package player.api;

public interface Skippable extends Playback {

    boolean isReady();
}
