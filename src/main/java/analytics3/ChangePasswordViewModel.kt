package analytics3

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The shared Adjust event-token map that [AdjustAnalytics.logEvent] reads (event name -> Adjust
 * event token). The name is the one the caller uses. Nothing in the tree fills it yet, so it
 * starts empty and events without a token are not sent to Adjust.
 */
internal object ChangePasswordViewModel {
    val eventTokens: MutableStateFlow<Map<String, String>> = MutableStateFlow(emptyMap())
}
