/*
 * Treats a flag as enabled only when KeyResolver.resolve returns a Skippable whose isReady is
 * true. Any other result, including null, gives false.
 */
@file:JvmName("FeatureFlagsKt")

package app.featureflags

import app.featureflags.FeatureFlagProvider.FeatureFlag
import player.api.Skippable

fun KeyResolver.isFeatureEnabled(featureName: FeatureFlag): Boolean {
    val playback = resolve(featureName)

    var enabled = false
    if (playback is Skippable) {
        enabled = playback.isReady
    }

    return enabled
}
