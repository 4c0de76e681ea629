/*
 * Supplies fixed fallback flag values that need no network: every flag reports as enabled, getFlag
 * maps each FeatureFlag to a hardcoded value, and the priority is 3.
 */
package featureflags

import app.featureflags.FeatureFlagProvider.FeatureFlag
import app.feature.FeatureFlagValue.BooleanFlagValue
import app.feature.FeatureFlagValue.NullFlagValue
import flagsource.FeatureFlagSource
import player.api.Playback

class DefaultFeatureFlags : FeatureFlagSource {

    override fun isEnabled(featureName: FeatureFlag): Boolean {
        return true
    }

    override fun getFlag(featureName: FeatureFlag): Playback {
        // The when has no else branch, so adding a FeatureFlag entry breaks compilation until it
        // gets a value here; the A/B flags yield NullFlagValue(null) rather than a boolean.
        return when (featureName) {
            FeatureFlag.FEATUREFLAG_DARK_MODE -> BooleanFlagValue(false)
            FeatureFlag.FEATUREFLAG_PAYWALL_AB -> NullFlagValue(null)
            FeatureFlag.FEATUREFLAG_UNAUTHORIZED_ZONE -> BooleanFlagValue(false)
            FeatureFlag.FEATUREFLAG_FREEMIUM_SWITCH_OFF -> BooleanFlagValue(false)
            FeatureFlag.FEATUREFLAG_INFINITE_LISTENING -> BooleanFlagValue(false)
            FeatureFlag.FEATUREFLAG_MOOD_AB -> NullFlagValue(null)
            FeatureFlag.FEATUREFLAG_MOBILE_ID -> BooleanFlagValue(true)
            FeatureFlag.FEATUREFLAG_DOWNLOAD -> BooleanFlagValue(true)
            FeatureFlag.FEATUREFLAG_RADIO -> BooleanFlagValue(true)
            FeatureFlag.FEATUREFLAG_BANNER -> BooleanFlagValue(true)
        }
    }

    override val priority: Int
        get() = 3
}
