/*
 * Declares a source of raw flag values as an untyped HashMap, together with the fixed set of flag
 * names that the app checks.
 */
package app.featureflags

import java.util.HashMap

interface FeatureFlagProvider {
  fun flagValues(): HashMap<*, *>

  enum class FeatureFlag {
    FEATUREFLAG_FREEMIUM_SWITCH_OFF,
    FEATUREFLAG_DARK_MODE,
    FEATUREFLAG_UNAUTHORIZED_ZONE,
    FEATUREFLAG_PAYWALL_AB,
    FEATUREFLAG_INFINITE_LISTENING,
    FEATUREFLAG_MOOD_AB,
    FEATUREFLAG_MOBILE_ID,
    FEATUREFLAG_DOWNLOAD,
    FEATUREFLAG_RADIO,
    FEATUREFLAG_BANNER,
  }
}
