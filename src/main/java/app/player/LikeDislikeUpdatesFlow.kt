/*
 * Builds a LikeState stream for one track. It combines the liked flag from configStore with a
 * disliked flag that is re-read from the repository on every session event.
 */
package app.player

import flows.convert
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import network.LikeState

internal class LikeDislikeUpdatesFlow(
    private val manager: LikeDislikeUpdatesImpl,
    private val trackId: String,
) {
    fun updates(): Flow<LikeState> {
        val likedFlow = flow {
            // Emitting once before collecting gives combine a first value without waiting for an
            // event, and a null result counts as false.
            emit(manager.repository.isDisliked(trackId) == true)

            manager.session.events.flow().collect {
                emit(manager.repository.isDisliked(trackId) == true)
            }
        }

        val isLiked = manager.configStore.observeLiked(trackId)

        // For example, liked true with disliked false maps to LikedUndisliked.
        return isLiked.combine(likedFlow) { liked, disliked ->
            when {
                liked && disliked -> LikeState.LikedDisliked
                liked && !disliked -> LikeState.LikedUndisliked
                !liked && disliked -> LikeState.UnlikedDisliked
                else -> LikeState.UnlikedUndisliked
            }
        }.convert()
    }
}
