/*
 * Builds player-related objects for Koin by variant. Variant 0 wraps the referral interactor in a
 * DatabaseFactory. Any other value wires a PlayerPagingListener from the track syncer, ExoPlayer,
 * profile manager, upload queue and upload context, all resolved by type from the scope.
 */
package app.di27

import androidx.media3.exoplayer.ExoPlayer
import app.auth.session.DatabaseFactory
import interactor.ReferralInteractor
import kotlin.jvm.internal.Lambda
import kz.brivarix.player.impl.paging.PlayerPagingListener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.domain.settings.ProfileManager
import app.sync3.TrackSyncer
import app.media.UploadContext
import app.media.UploadQueue

/** Shared definition lambda; [variant] selects what it builds. */
class PlayerDefinitions(arity: Int, @JvmField val variant: Int) :
    Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (variant) {
        0 -> {
            val interactor = scope.get<ReferralInteractor>()
            DatabaseFactory(interactor)
        }
        else -> {
            // The five lookups run before construction, so a missing definition fails here and no
            // listener is created.
            val trackSyncer = scope.get<TrackSyncer>()
            val player = scope.get<ExoPlayer>()
            val profileManager = scope.get<ProfileManager>()
            val uploadQueue = scope.get<UploadQueue>()
            val uploadContext = scope.get<UploadContext>()
            PlayerPagingListener(trackSyncer, player, profileManager, uploadQueue, uploadContext)
        }
    }
}
