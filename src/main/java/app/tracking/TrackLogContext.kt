/*
 * Describes where a tracked playback event came from. It holds an optional id, type, action, name
 * and starting context. All five fields default to null, so TrackLogContext() is a valid empty
 * context, and data-class equality compares all five fields.
 */
package app.tracking

data class TrackLogContext(
    val contextId: String? = null,
    val contextType: ContextType? = null,
    val action: ContextAction? = null,
    val contextName: String? = null,
    val startContext: String? = null,
) {
    /**
     * Apart from the two new-release constants, toString returns each constant's own name.
     */
    enum class ContextType {
        ALBUM,
        ARTIST,
        GENRE,
        COMPILATION,
        PLAYLIST,
        CHART,
        BLOCK,
        SEARCH,
        LIKED,
        DOWNLOADED,
        POPULAR,
        DISCOVERY,
        HISTORY,
        FOR_YOU,
        NEW_FOR_YOU,
        RECENTLY_LISTENED,
        ONBOARDING_GENRES_AND_TAGS,
        POPULAR_TRACKS_MAIN,
        THEMATIC_PLAYLISTS,
        ALL_GENRES,
        PERSONAL_SEASONAL,
        // Both new-release types are reported as NEW_RELEASE.
        NEW_RELEASE_TRACK {
            override fun toString(): String = "NEW_RELEASE"
        },
        /**
         * name still returns NEW_RELEASE_ALBUM, and valueOf("NEW_RELEASE") throws
         * IllegalArgumentException, so a round trip must use name rather than toString.
         */
        NEW_RELEASE_ALBUM {
            override fun toString(): String = "NEW_RELEASE"
        },
        /**
         * IN_STYLE_A, IN_STYLE_B and IN_STYLE are distinct constants with distinct string forms.
         */
        IN_STYLE_A,
        IN_STYLE_B,
        IN_STYLE,
        ITEM_2_ITEM,
    }

    enum class ContextAction {
        START,
        PROGRESS,
        FORWARD,
        BACKWARD,
        SKIP,
    }
}
