package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

/**
 * Screen that opens StoryActivity, optionally narrowed by category id, category type and story id;
 * all three default to null.
 */
class StoriesLaunchRequest(
    val categoryId: String? = null,
    val storyId: String? = null,
    val categoryType: String? = null,
) : Screen {
    override fun getScreenName(): String {
        return StoriesLaunchRequest::class.java.name
    }

    override fun createIntent(context: Context): Intent {
        // setClassName returns the same Intent, so apply chains onto it; each null argument is
        // still stored under its key, so StoriesLaunchRequest() sends three null-valued extras.
        return Intent()
            .setClassName(
                OdpConfig.applicationId,
                "my.beeline.hub.ui.stories.ui.StoryActivity",
            ).apply {
                putExtra("STORY_CATEGORY_ID", categoryId)
                putExtra("STORY_CATEGORY_TYPE", categoryType)
                putExtra("STORY_ID", storyId)
            }
    }
}
