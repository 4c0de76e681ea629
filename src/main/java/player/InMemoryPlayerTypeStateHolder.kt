/*
 * Derives a PlanTier from the profile's visibility state and the current media type, exposed as an
 * eagerly shared StateFlow.
 */
package player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import app.media2.MediaPlayerControls
import app.media.MediaType
import subscriber.source.PlanTier
import subscriber.source.SubscriberFlowProvider
import app.domain.settings.ProfileManager

/**
 * Holds information about player type state.
 */
internal class InMemoryPlayerTypeStateHolder(
    profileManager: ProfileManager,
    mediaControls: MediaPlayerControls,
) : SubscriberFlowProvider {
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * RADIO media takes precedence over subscription, so a subscriber playing radio gets RADIO; a
     * null or false subscription state gives FREEMIUM.
     */
    private val playerTypeStateFlow: StateFlow<PlanTier> = combine(
        profileManager.visibleFlow,
        mediaControls.trackQueue
    ) { subscriptionState, mediaType ->
        when {
            mediaType == MediaType.RADIO -> PlanTier.RADIO
            subscriptionState == true -> PlanTier.PREMIUM
            else -> PlanTier.FREEMIUM
        }
    }.stateIn(scope, SharingStarted.Eagerly, PlanTier.FREEMIUM)

    override fun getSubscriberFlow(): StateFlow<PlanTier> = playerTypeStateFlow
}
