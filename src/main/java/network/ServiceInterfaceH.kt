/*
 * Declares a suspending submit call and four combined like/dislike states.
 */
package network

interface ServiceInterfaceH {
    suspend fun submit(file: String?): Any?

    enum class LikeState {
        LikedDisliked,
        UnlikedDisliked,
        LikedUndisliked,
        UnlikedUndisliked
    }
}
