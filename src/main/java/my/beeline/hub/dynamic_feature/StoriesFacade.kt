/*
 * Builds the launch Intent for StoryActivity and reads its three string extras back on the
 * receiving side. A result Intent carries a category ID back under the same STORY_CATEGORY_ID key.
 */
package my.beeline.hub.dynamic_feature

import android.app.Activity.RESULT_OK
import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder

object StoriesFacade {
    private const val STORY_CATEGORY_ID = "STORY_CATEGORY_ID"
    private const val STORY_CATEGORY_TYPE = "STORY_CATEGORY_TYPE"
    private const val STORY_ID = "STORY_ID"
    private const val CATEGORY_POSITION_KEY = "CATEGORY_POSITION"

    /**
     * A public copy of a private key, so that callers can use the category position key while the
     * other keys stay hidden.
     */
    val CATEGORY_POSITION: String = CATEGORY_POSITION_KEY

    fun getIntent(
        storyCategoryId: String?,
        storyCategoryType: String?,
        storyId: String?
    ) = Intent().apply {
        setClassName(AppIdHolder.applicationId, "my.beeline.hub.ui.stories.ui.StoryActivity")
        putExtra(STORY_CATEGORY_ID, storyCategoryId)
        putExtra(STORY_CATEGORY_TYPE, storyCategoryType)
        putExtra(STORY_ID, storyId)
    }

    fun getResultIntent(id: String) =
        Intent().apply { putExtra(STORY_CATEGORY_ID, id) }

    fun getStoryCategoryId(intent: Intent) =
        intent.getStringExtra(STORY_CATEGORY_ID)

    fun getStoryCategoryType(intent: Intent) =
        intent.getStringExtra(STORY_CATEGORY_TYPE)

    fun getStoryId(intent: Intent) =
        intent.getStringExtra(STORY_ID)

    /**
     * Reads STORY_CATEGORY_ID, the key getResultIntent writes. For example, RESULT_CANCELED gives
     * null, and so does RESULT_OK with data that lacks the key.
     */
    fun getStoryId(resultCode: Int, data: Intent?): String? {
        return if (resultCode == RESULT_OK && data != null && data.hasExtra(STORY_CATEGORY_ID)) {
            data.getStringExtra(STORY_CATEGORY_ID)
        } else {
            null
        }
    }
}
