/*
 * Reacts to category changes in the outer pager by recording the category in the view model and
 * starting its story progress.
 */
package app.stories.categories

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import my.beeline.hub.ui.stories.custom.StoriesProgressView

class StoryPageChangeCallback(
    private val fragment: StoryCategoriesFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        with(fragment) {
            // Saved so the next Success state in StoryCategoriesFragment reopens this category.
            viewModel.previousCategoryId = adapter.categories[position].storyCategoryId
            val progressView =
                binding.storyListViewPager.findViewWithTag<StoriesProgressView?>("progressview:" + position)
            progressView?.visibility = View.VISIBLE
            progressView?.startCurrentStory()
        }
    }
}
