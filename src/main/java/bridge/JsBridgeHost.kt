package bridge

import androidx.fragment.app.Fragment

/**
 * Hands the web screen that registered the JavaScript bridge to it; the bridge's calls reach the
 * screen's view model through [fragment].
 */
class JsBridgeHost(val fragment: Fragment)
