package app.ui2;

/**
 * Called once the hitter audio player is done with a melody: on completion (after the player is
 * released) and when the capped playback time scheduled by the prepared listener runs out.
 */
public interface PlaybackFinishedCallback {
    void invoke();
}
