package player.api;

/**
 * The kind of app.feature.FeatureFlagValue built from a string
 * that keeps no data (NullFlagValue); like LiveStream it adds no members to Playback.
 */
public interface NullablePlayback extends Playback {
}
