/*
 * Keeps the media session's custom notification layout in step with the like/dislike state of the
 * playing track. The init block collects musicUseCase.metadataFlow and passes each emission to
 * applyLayoutFromMetadata. That method extracts a track id, cancels the previous layoutJob and,
 * for the PREMIUM plan tier only, starts collecting that track's like state. Each state emission
 * rebuilds four buttons and sets a two-button layout on mediaLibrarySession. likeDislikeCommands
 * and musicSource are public for CommandAction, which reads them.
 */
package app.player.notification

import android.os.Bundle
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.SessionCommand
import app.media.UploadQueue
import app.registry.DeepLinkChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.media3.common.MediaMetadata
import music.MusicUseCase
import network.LikeDislikeUpdates
import network.LikeDislikeUpdates.LikeState
import network.RequestFetcher
import preferences.UserPreferences
import subscriber.source.PlanTier
import subscriber.source.SubscriberFlowProvider

class NotificationButtonsManager(private val mediaLibrarySession: MediaLibraryService.MediaLibrarySession,
                                 private val musicUseCase: MusicUseCase,
                                 private val likeDislikeUpdates: LikeDislikeUpdates,
                                 val likeDislikeCommands: RequestFetcher,
                                 val musicSource: UploadQueue,
                                 private val mediaServiceButtonsStateHolder: SubscriberFlowProvider,
                                 private val userPrefs: UserPreferences?) {
    /**
     * All collectors run in this scope on Dispatchers.Default; layoutJob holds only the latest
     * per-track collection, so a new track replaces the earlier one.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
    private var layoutJob: Job? = null

    init {
        scope.launch {
            musicUseCase.metadataFlow.collect { metadata ->
                applyLayoutFromMetadata(metadata)
            }
        }
    }

    fun applyLayoutFromMetadata(metadata: MediaMetadata?) {
        if (metadata == null) return
        // Metadata without a track id returns before the cancel, so the previous track's layout
        // collection keeps running.
        val currentTrackId = DeepLinkChecker.extractTrackId(metadata) ?: return

        // Cancelling before the plan check means a non-premium user also stops receiving layout
        // updates for the earlier track.
        layoutJob?.cancel()
        // Like/dislike buttons are only shown to premium subscribers
        val mode = mediaServiceButtonsStateHolder.getSubscriberFlow().planTier.value
        if (mode != PlanTier.PREMIUM) return
        layoutJob = scope.launch {
            likeDislikeUpdates
                .getLikeStateFlow(currentTrackId)
                .collect { state ->
                    val bundle = Bundle.EMPTY
                    // Button display names and command strings match the LikeCommand constant
                    // names, which CommandAction parses with valueOf; renaming either side breaks
                    // that parse.
                    val likeButton =
                        CommandButton.Builder(0)
                            .apply {
                                setIconResId(R.drawable.like2)
                                setDisplayName("LIKE")
                                setSessionCommand(SessionCommand("LIKE", bundle))
                            }
                            .build()
                    // An active button carries the reverse command: a liked track shows UNLIKE,
                    // and a disliked one shows UNDISLIKE.
                    val activeLikeButton =
                        CommandButton.Builder(0)
                            .apply {
                                setIconResId(R.drawable.liked2)
                                setDisplayName("UNLIKE")
                                setSessionCommand(SessionCommand("UNLIKE", bundle))
                            }
                            .build()
                    val dislikeButton =
                        CommandButton.Builder(0)
                            .apply {
                                setIconResId(R.drawable.dislike2)
                                setDisplayName("DISLIKE")
                                setSessionCommand(SessionCommand("DISLIKE", bundle))
                            }
                            .build()
                    val activeDislikeButton =
                        CommandButton.Builder(0)
                            .apply {
                                setIconResId(R.drawable.disliked2)
                                setDisplayName("UNDISLIKE")
                                setSessionCommand(SessionCommand("UNDISLIKE", bundle))
                            }
                            .build()
                    // Dislike always comes first and like second; for example, LikedUndisliked
                    // gives the plain dislike button followed by the active UNLIKE button.
                    val layout =
                        when (state) {
                            LikeState.LikedDisliked -> listOf(activeDislikeButton, activeLikeButton)
                            LikeState.UnlikedDisliked -> listOf(activeDislikeButton, likeButton)
                            LikeState.LikedUndisliked -> listOf(dislikeButton, activeLikeButton)
                            LikeState.UnlikedUndisliked -> listOf(dislikeButton, likeButton)
                        }
                    mediaLibrarySession.setCustomLayout(layout)
                }
        }
    }

    enum class LikeCommand { LIKE, UNLIKE, DISLIKE, UNDISLIKE }
}
