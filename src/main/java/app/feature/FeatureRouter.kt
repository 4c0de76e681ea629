/*
 * Resolves a feature flag to a Playback by asking two flag sources, added at construction, and
 * otherwise falls back to the provider's own flag values.
 */
package app.feature

import android.content.Context
import app.featureflags.FeatureFlagProvider
import app.featureflags.KeyResolver
import app.featureflags.KeyedItem
import featureflags.DefaultFeatureFlags
import featureflags.RemoteConfigFeatureFlags
import flagsource.FeatureFlagSource
import player.api.Playback
import java.util.concurrent.CopyOnWriteArrayList

internal class FeatureRouter(
    context: Context,
    private val config: FeatureFlagProvider
) : KeyResolver{

    private val handlers = CopyOnWriteArrayList<FeatureFlagSource>()

    init {
        // Insertion order matters only on ties: minByOrNull keeps the first minimum, so
        // DefaultFeatureFlags wins when priorities are equal.
        handlers.add(DefaultFeatureFlags())
        handlers.add(RemoteConfigFeatureFlags(config))
    }

    override fun resolve(featureName: FeatureFlagProvider.FeatureFlag): Playback? {
        // The accepting handler with the lowest priority value wins; otherwise fall back to the configured flag
        handlers.filter { it.isEnabled(featureName) }
            .minByOrNull { it.priority }?.let {
                return it.getFlag(featureName)
            }

        // This fallback is used only when the stored value is a KeyedItem; a missing entry or any
        // other type yields null.
        return (config.flagValues()[featureName] as? KeyedItem)?.root
    }


}
