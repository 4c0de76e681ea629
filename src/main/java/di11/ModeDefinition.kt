/*
 * Declares two Koin definitions: one assembles DependencyInitializer from ten resolved
 * collaborators, and the other creates a FeatureFlagRegistry with no dependencies.
 */
package di11

import app.media2.MediaPlayerControls
import app.domain.api.QueueHolder
import app.hitter.PlaylistMapper
import app.domain.mapper.ProfileMapper
import app.domain.mapper.TrackMapper
import app.domain.settings.PlayerStateFlows
import app.domain.settings.ProfileManager
import app.feature.FeatureFlagRegistry
import app.navigation4.EventEmitter
import app.player.DependencyInitializer
import app.player.callbacks.PlayerCallbacks
import org.koin.core.definition.Definition
import subscriber.source.SubscriberService

/**
 * Creation fails as soon as any of the ten requested types has no definition in the scope.
 */
val modeDefinition: Definition<DependencyInitializer> = {
    DependencyInitializer(
        get<PlayerStateFlows>(),
        get<TrackMapper>(),
        get<PlaylistMapper>(),
        get<EventEmitter>(),
        get<QueueHolder>(),
        get<PlayerCallbacks>(),
        get<ProfileManager>(),
        get<ProfileMapper>(),
        get<SubscriberService>(),
        get<MediaPlayerControls>()
    )
}

/**
 * The registry has no constructor arguments, so each run of this definition yields a new instance.
 */
val featureFlagRegistryDefinition: Definition<FeatureFlagRegistry> = { FeatureFlagRegistry() }
