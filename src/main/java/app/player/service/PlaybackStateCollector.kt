/*
 * Passes each emitted value to MusicService.handleSubscriberState after casting it to PlanTier, so
 * a value of any other type throws ClassCastException.
 */
package app.player.service

import kotlinx.coroutines.flow.FlowCollector
import subscriber.source.PlanTier

internal class PlaybackStateCollector<T>(private val service: MusicService) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        MusicService.handleSubscriberState(service, value as PlanTier)
    }
}
