/*
 * Single method mapping a FeatureFlagProvider.FeatureFlag to a Playback.
 */
package app.featureflags;

import player.api.Playback;

public interface KeyResolver {
    Playback resolve(FeatureFlagProvider.FeatureFlag featureFlag);
}
