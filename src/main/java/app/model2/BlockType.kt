/*
 * Maps string codes to a closed set of home-screen block kinds. Each singleton carries its own
 * code, and Factory.fromCode turns a code back into the matching singleton. The codes are written
 * twice, once in the constructors and once in the when branches, so adding a kind needs both a new
 * object and a new branch.
 */
package app.model2

sealed class BlockType(val code: String) {
    object NewForYou : BlockType("new-for-you")
    object Discovery : BlockType("discovery")
    object PersonalYearlyFavorites : BlockType("personal-yearly-favorites")
    object PersonalPlaylist : BlockType("personal-playlist")
    object ThematicPlaylists : BlockType("thematic-playlists")
    object PopularTracks : BlockType("popular-tracks")
    object AllGenres : BlockType("all-genres")
    object OnboardingGenres : BlockType("onboarding-genres")
    object IziCompilations : BlockType("izi-compilations")
    object LikedTracks : BlockType("liked-tracks")
    object ListenedTracks : BlockType("listened-tracks")

    object Factory {
        /**
         * Matching is exact and case-sensitive, so "discovery" gives Discovery while "Discovery"
         * or an empty string throws IllegalArgumentException.
         */
        fun fromCode(code: String): BlockType = when (code) {
            "new-for-you"               -> NewForYou
            "discovery"                 -> Discovery
            "personal-playlist"         -> PersonalPlaylist
            "personal-yearly-favorites" -> PersonalYearlyFavorites
            "thematic-playlists"        -> ThematicPlaylists
            "popular-tracks"            -> PopularTracks
            "all-genres"                -> AllGenres
            "onboarding-genres"         -> OnboardingGenres
            "izi-compilations"          -> IziCompilations
            "liked-tracks"              -> LikedTracks
            "listened-tracks"           -> ListenedTracks
            else                        -> throw IllegalArgumentException("no such block type")
        }
    }
}
