package player.api;

/**
 * The root type of a feature flag's value
 * (app.feature.FeatureFlagValue and its kinds Skippable, LiveStream, NullablePlayback); its
 * callers only hand it on and test its kind, so it declares no members.
 */
public interface Playback {
}
