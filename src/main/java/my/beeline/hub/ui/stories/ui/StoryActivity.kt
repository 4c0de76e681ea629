/*
 * Hosts the stories screen: it reads the category id, category type and story id from the
 * launching intent, passes them to StoryViewModel and places StoryCategoriesFragment in the
 * container. When the activity finishes by either route, it logs an exit event and returns a
 * category id to the caller.
 */
package my.beeline.hub.ui.stories.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phone.setPortraitOrientation
import startup.storiesStartup
import app.stories.categories.StoriesSection
import app.stories.categories.StoryCategoriesFragment
import app.stories.categories.StoryViewModel

class StoryActivity : BaseActivity2() {

    private val viewModel: StoryViewModel by viewModel<StoryViewModel>()

    lateinit var fragment: StoryCategoriesFragment
    private val analytics: StoriesSection by inject()

    /**
     * Both finish routes set the result before calling super, because a result set after finishing
     * no longer reaches the caller.
     */
    override fun finish() {
        returnStoryResult()
        super.finish()
    }

    override fun finishAfterTransition() {
        returnStoryResult()
        super.finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the one-time stories setup before the screen is built
        storiesStartup.value
        setContentView(R.layout.activity_story)
        setPortraitOrientation()

        val categoryId = intent.getStringExtra("STORY_CATEGORY_ID")
        val categoryType = intent.getStringExtra("STORY_CATEGORY_TYPE")
        val storyId = intent.getStringExtra("STORY_ID")

        viewModel.setup(
            categoryId,
            storyId
        )
        viewModel.init(categoryId, categoryType)

        fragment = StoryCategoriesFragment()

        // The fragment is added only on a fresh start, since after recreation the fragment manager
        // restores the earlier one.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.container, fragment)
            }
        }
    }

    /**
     * This needs onCreate to have assigned the lateinit fragment. It sends back the fragment view
     * model's previousCategoryId under the same STORY_CATEGORY_ID key the caller used.
     */
    fun returnStoryResult() {
        val categoryId = fragment.viewModel.previousCategoryId
        analytics.trackEvent("stories_exit", emptyMap())
        val intent = Intent()
        intent.putExtra("STORY_CATEGORY_ID", categoryId)
        setResult(RESULT_OK, intent)
    }
}
