/*
 * Serves flag values from Firebase Remote Config. isEnabled is a hardcoded per-flag switch, while
 * getFlag looks up the flag's KeyedItem in the provider, picks a reader by the type of its root,
 * and reads the item's key from Remote Config. Settings and an update listener are installed once,
 * at construction.
 */
package featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.featureflags.FeatureFlagProvider
import app.featureflags.FeatureFlagProvider.FeatureFlag
import app.featureflags.KeyedItem
import app.feature.FeatureFlagValue.BooleanFlagValue
import app.feature.FeatureFlagValue.EmptyFlagValue
import app.feature.FeatureFlagValue.NullFlagValue
import flagsource.FeatureFlagSource
import player.api.LiveStream
import player.api.Playback
import player.api.Skippable
import player.api.NullablePlayback

class RemoteConfigFeatureFlags(val features: FeatureFlagProvider) : FeatureFlagSource {
    val remoteConfig = FirebaseRemoteConfig.getInstance()

    override fun isEnabled(featureName: FeatureFlag): Boolean {
        return when (featureName) {
            FeatureFlag.FEATUREFLAG_DARK_MODE -> false
            FeatureFlag.FEATUREFLAG_PAYWALL_AB -> true
            FeatureFlag.FEATUREFLAG_UNAUTHORIZED_ZONE -> true
            FeatureFlag.FEATUREFLAG_FREEMIUM_SWITCH_OFF -> true
            FeatureFlag.FEATUREFLAG_INFINITE_LISTENING -> true
            FeatureFlag.FEATUREFLAG_MOOD_AB -> false
            FeatureFlag.FEATUREFLAG_MOBILE_ID -> true
            FeatureFlag.FEATUREFLAG_DOWNLOAD -> false
            FeatureFlag.FEATUREFLAG_RADIO -> true
            FeatureFlag.FEATUREFLAG_BANNER -> true
        }
    }

    override fun getFlag(featureName: FeatureFlag): Playback {
        // A flag missing from flagValues gives a null item, which falls through to the else branch
        // and yields BooleanFlagValue(false).
        val item = features.flagValues()[featureName] as KeyedItem?
        return when (item?.root) {
            is Skippable -> {
                // The remote boolean is read only when the key exists in the current config;
                // otherwise the root's own isReady is used, so an absent key with isReady true
                // gives BooleanFlagValue(true).
                if (remoteConfig.all.containsKey(item!!.key)) {
                    BooleanFlagValue(remoteConfig.getBoolean(item.key))
                } else BooleanFlagValue((item.root as Skippable).isReady)
            }

            is LiveStream -> {
                // The remote value is read (and reported as activated) but not carried in the result.
                remoteConfig.getLong(item!!.key)
                EmptyFlagValue()
            }
            is NullablePlayback -> NullFlagValue(remoteConfig.getString(item!!.key))
            else -> BooleanFlagValue(false)
        }
    }

    override val priority: Int
        get() = 1

    /**
     * This runs after remoteConfig is set because it is declared below it; fetches within 3600
     * seconds (one hour) of the last one are served from cache.
     */
    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
        )
        remoteConfig.addOnConfigUpdateListener(FlagConfigListener(remoteConfig))
    }
}
