/*
 * Stores per-story watched flags in a private shared-preferences file, keying each story by a
 * fixed prefix plus its id.
 */
package my.beeline.hub.data.tutorial

import android.content.Context

class TutorialPreferences(
	context: Context,
) : TutorialRepository {
	private val preferences = context.getSharedPreferences("tutorial_prefs", Context.MODE_PRIVATE)
	private val editor = preferences.edit()

	/**
	 * Ids never marked read back as false.
	 */
	override fun isStoryWatched(storyId: String): Boolean =
		preferences.getBoolean(PREFIX_STORY_WATCHED + storyId, false)

	override fun setWatchedStory(storyId: String) {
		// apply writes to disk asynchronously.
		editor.putBoolean(PREFIX_STORY_WATCHED + storyId, true).apply()
	}

	companion object {
		private const val PREFIX_STORY_WATCHED = "story_watched_"
	}
}
