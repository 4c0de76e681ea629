/*
 * Contract for checking and marking whether a story id was watched.
 */
package my.beeline.hub.data.tutorial

interface TutorialRepository {
	fun isStoryWatched(storyId: String): Boolean
	fun setWatchedStory(storyId: String)
}
