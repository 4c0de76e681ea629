/*
 * Serves as the media library session callback for MusicService. It accepts controllers with the
 * default command sets, forwards custom commands to the service's notification buttons manager,
 * and accepts added media items only when each has a local configuration. Browsing, search, item
 * lookup, rating and playback resumption are refused, either with error code -6 or with a failed
 * future, so the session offers playback but no browsable library. Connecting also pushes the
 * current subscriber PlanTier into MusicService.handleSubscriberState, which
 * PlaybackStateCollector does for later values.
 */
package app.player.service

import I9.Y1_2
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import androidx.media3.session.SessionResult
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.launch
import subscriber.source.PlanTier

internal class MediaSessionCallback(private val service: MusicService) : MediaLibraryService.MediaLibrarySession.Callback {
    /**
     * Always answers at once with result code 0, even when there is no manager or no media id. The
     * real handling runs later in the manager's scope, so its outcome never reaches the result.
     */
    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle,
    ): ListenableFuture<SessionResult> {
        // Custom actions are only handled while a current media id is available
        service.notificationButtonsManager?.let { customCommandsManager ->
            val customAction = customCommand.customAction
            // When this yields null, the command is dropped with no error to the controller.
            val mediaId = Y1_2.k(customCommandsManager.playerState.currentMediaItem.value)
            if (mediaId != null) {
                // launch returns at once, so the callback does not wait for handleIntent.
                customCommandsManager.scope.launch {
                    customCommandsManager.handleIntent(customAction, mediaId, service)
                }
            }
        }

        return Futures.immediateFuture(SessionResult(0))
    }

    /**
     * Returning an error for the root refuses browsing to every browser; onGetChildren, onSearch,
     * onGetSearchResult and onGetItem answer with the same code.
     */
    override fun onGetLibraryRoot(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<MediaItem>> {
        return Futures.immediateFuture(
            LibraryResult.ofError(-6)
        )
    }

    override fun onGetChildren(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        return Futures.immediateFuture(
            LibraryResult.ofError(-6)
        )
    }

    override fun onSearch(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<Void>> {
        return Futures.immediateFuture(
            LibraryResult.ofError(-6)
        )
    }

    /**
     * This one reports success (code 0, stamped with the current elapsed realtime) instead of -6.
     */
    override fun onUnsubscribe(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
    ): ListenableFuture<LibraryResult<Void>> {
        return Futures.immediateFuture(
            LibraryResult.ofVoid()
        )
    }

    override fun onSubscribe(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        parentId: String,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<Void>> {
        // Chains on the future from onGetItem() (the library's own subscribe step).
        return super.onSubscribe(session, browser, parentId, params)
    }

    override fun onGetSearchResult(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        query: String,
        page: Int,
        pageSize: Int,
        params: MediaLibraryService.LibraryParams?,
    ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
        return Futures.immediateFuture(
            LibraryResult.ofError(-6)
        )
    }

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
    ): ListenableFuture<MutableList<MediaItem>> {
        // One item with a null localConfiguration fails the whole batch; no partial list is returned.
        for (mediaItem in mediaItems) {
            if (mediaItem.localConfiguration == null) {
                val exception = UnsupportedOperationException()
                // A SettableFuture failed with UnsupportedOperationException reports the rejection
                // through the returned future instead of throwing from the callback.
                val future = SettableFuture.create<MutableList<MediaItem>>()
                future.setException(exception)
                // Returns on the first such item, so later items are not checked.
                return future
            }
        }
        // When every item has localConfiguration set, the same list is returned unchanged.
        return Futures.immediateFuture(mediaItems)
    }

    override fun onSetMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        // Same item check as onAddMediaItems(), then paired with the start index and position.
        return super.onSetMediaItems(mediaSession, controller, mediaItems, startIndex, startPositionMs)
    }

    override fun onConnect(
        mediaSession: MediaSession,
        controllerInfo: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        // The player commands are the defaults for both session types; only the session commands
        // vary.
        val playerCommands: Player.Commands = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS
        var sessionCommands: SessionCommands? = null

        // The command set depends on whether the session is a MediaLibrarySession.
        if (mediaSession is MediaLibraryService.MediaLibrarySession) {
            sessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_AND_LIBRARY_COMMANDS
        } else {
            sessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS
        }

        // accept() builds the result from these command sets, but it is returned only after the
        // subscriber state below has been handled.
        val builder = MediaSession.ConnectionResult.accept(sessionCommands, playerCommands)

        // Runs on every connection and reads the current subscriber state synchronously. The cast
        // expects that value to be a PlanTier and throws otherwise.
        MusicService.handleSubscriberState(
            service,
            service.subscriberFlowProvider.value.getSubscriberFlow().state.value as PlanTier
        )

        return builder
    }

    /**
     * Every resumption request fails with UnsupportedOperationException, so no items are ever
     * supplied for resumption.
     */
    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        val exception = UnsupportedOperationException()
        val future = SettableFuture.create<MediaSession.MediaItemsWithStartPosition>()
        future.setException(exception)
        return future
    }

    override fun onGetItem(
        session: MediaLibraryService.MediaLibrarySession,
        browser: MediaSession.ControllerInfo,
        mediaId: String,
    ): ListenableFuture<LibraryResult<MediaItem>> {
        return Futures.immediateFuture(
            LibraryResult.ofError(-6)
        )
    }

    /**
     * Both rating overloads, with and without a media id, refuse with result code -6.
     */
    override fun onSetRating(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaId: String,
        rating: Rating,
    ): ListenableFuture<SessionResult> {
        return Futures.immediateFuture(
            SessionResult(-6)
        )
    }

    override fun onSetRating(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        rating: Rating,
    ): ListenableFuture<SessionResult> {
        return Futures.immediateFuture(
            SessionResult(-6)
        )
    }
}
