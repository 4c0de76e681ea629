package app.player.notification

import android.os.Bundle
import androidx.media3.session.C0_2
import androidx.media3.session.H2_2
import androidx.media3.session.b_2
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

/**
 * Keeps the session's custom notification layout in step with the like state of the current track.
 */
class NotificationButtonsManager(private val mediaLibrarySession: C0_2.b_2,
                                 private val musicUseCase: MusicUseCase,
                                 private val likeDislikeUpdates: LikeDislikeUpdates,
                                 val likeDislikeCommands: RequestFetcher,
                                 val musicSource: UploadQueue,
                                 private val mediaServiceButtonsStateHolder: SubscriberFlowProvider,
                                 private val userPrefs: UserPreferences?) {
    /**
     * This scope is never cancelled here, so the metadata collector lives as long as the process.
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

    /**
     * Null metadata or metadata without a track id leaves the current layout and its collector
     * untouched.
     */
    fun applyLayoutFromMetadata(metadata: MediaMetadata?) {
        if (metadata == null) return
        val currentTrackId = DeepLinkChecker.extractTrackId(metadata) ?: return

        // The previous track's collector is cancelled before the plan check, so a non-premium user
        // also stops getting updates for the old track.
        layoutJob?.cancel()
        // Like/dislike buttons are only shown to premium subscribers
        val mode = mediaServiceButtonsStateHolder.getSubscriberFlow().planTier.value
        if (mode != PlanTier.PREMIUM) return
        // Each emitted state rebuilds all four buttons and pushes a fresh two-button layout.
        layoutJob = scope.launch {
            likeDislikeUpdates
                .getLikeStateFlow(currentTrackId)
                .collect { state ->
                    val bundle = Bundle.EMPTY
                    val likeButton =
                        b_2.a_2(0)
                            .apply {
                                d = R.drawable.like2
                                f = "LIKE"
                                // These action strings must match LikeCommand names, since
                                // CommandAction parses them with valueOf.
                                c(H2_2(bundle, "LIKE"))
                            }
                            .a()
                    val activeLikeButton =
                        b_2.a_2(0)
                            .apply {
                                d = R.drawable.liked2
                                f = "UNLIKE"
                                c(H2_2(bundle, "UNLIKE"))
                            }
                            .a()
                    val dislikeButton =
                        b_2.a_2(0)
                            .apply {
                                d = R.drawable.dislike2
                                f = "DISLIKE"
                                c(H2_2(bundle, "DISLIKE"))
                            }
                            .a()
                    val activeDislikeButton =
                        b_2.a_2(0)
                            .apply {
                                d = R.drawable.disliked2
                                f = "UNDISLIKE"
                                c(H2_2(bundle, "UNDISLIKE"))
                            }
                            .a()
                    val layout =
                        when (state) {
                            // Dislike always comes first and like second; only each button's
                            // active or inactive variant changes with the state.
                            LikeState.LikedDisliked -> listOf(activeDislikeButton, activeLikeButton)
                            LikeState.UnlikedDisliked -> listOf(activeDislikeButton, likeButton)
                            LikeState.LikedUndisliked -> listOf(dislikeButton, activeLikeButton)
                            LikeState.UnlikedUndisliked -> listOf(dislikeButton, likeButton)
                        }
                    mediaLibrarySession.e(layout)
                }
        }
    }

    /**
     * Names must match the action strings set on the buttons above.
     */
    enum class LikeCommand { LIKE, UNLIKE, DISLIKE, UNDISLIKE }
}
