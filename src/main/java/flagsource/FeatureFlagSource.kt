package flagsource

import app.featureflags.FeatureFlagProvider.FeatureFlag
import player.api.Playback

/**
 * One source of feature-flag values (the built-in defaults, remote config). `app.feature.FeatureRouter`
 * asks the sources that accept a flag and takes the one with the lowest [priority].
 */
interface FeatureFlagSource {
    /** Whether this source answers for [featureName]. */
    fun isEnabled(featureName: FeatureFlag): Boolean

    /** This source's value of [featureName]. */
    fun getFlag(featureName: FeatureFlag): Playback

    /** Lower values win when several sources accept a flag. */
    val priority: Int
}
