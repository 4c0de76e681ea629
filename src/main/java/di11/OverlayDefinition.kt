/*
 * Koin definition that creates PlaybackEventReporter from the resolved PlayerListener and
 * QueueHolder.
 */
package di11

import app.domain.api.PlayerListener
import app.domain.api.QueueHolder
import org.koin.core.definition.Definition
import player.analytics.PlaybackEventReporter

val overlayDefinition: Definition<PlaybackEventReporter> = {
    PlaybackEventReporter(
        get<PlayerListener>(),
        get<QueueHolder>()
    )
}
