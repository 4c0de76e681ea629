/*
 * Shows one story category as swipeable pages with a segmented progress bar, driven by the shared
 * StoryViewModel. onViewCreated reads the category index from the arguments, then builds the pager
 * adapter and configures the progress view from viewModel.storyCategories. onResume restarts the
 * progress at the position saved in viewModel.watchedStories, and each page selection writes the
 * new position back. Progress callbacks step the pager one page at a time. Category changes and
 * action clicks go to the parent only when it is a StoryCategoriesFragment.
 */
package my.beeline.hub.ui.stories.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.dynamic_feature.StoriesFacade
import my.beeline.hub.stories.R
import my.beeline.hub.stories.databinding.LayoutStoryScreenBinding
import my.beeline.hub.ui.stories.custom.StoriesProgressView
import my.beeline.hub.ui.stories.models.Story
import my.beeline.hub.ui.stories.viewpager.adapter.StoryCategoryViewPagerAdapter
import my.beeline.hub.ui.stories.viewpager.adapter.StoryViewPagerAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StoryFragment : Fragment(R.layout.layout_story_screen), StoryCategoryViewPagerAdapter.StoryListener,
    StoriesProgressView.StoriesListener {

    private val binding: LayoutStoryScreenBinding by viewBinding(LayoutStoryScreenBinding::bind)
    private val viewModel by sharedViewModel<StoryViewModel>()

    /**
     * Index into viewModel.storyCategories, set in onViewCreated before onResume reads it.
     */
    private var categoryPosition: Int = 0

    override fun onPause() {
        super.onPause()
        // Progress is torn down on every pause and restarted from the saved position in onResume.
        binding.storiesProgressView.destroy()
    }

    override fun onPrev() {
        // Steps back one page without animation; ViewPager clamps an index below zero to the first
        // page.
        binding.storyScreenViewPager.setCurrentItem(
            binding.storyScreenViewPager.currentItem - 1, false
        )
    }

    override fun onNext() {
        binding.storyScreenViewPager.setCurrentItem(
            binding.storyScreenViewPager.currentItem + 1, false
        )
    }

    override fun onNextStory() {
        moveToNextStoryCategory()
    }

    override fun onPrevStory() {
        moveToPrevStoryCategory()
    }

    /**
     * Does nothing when the parent fragment is not a StoryCategoriesFragment.
     */
    override fun moveToNextStoryCategory() {
        (parentFragment as? StoryCategoriesFragment)?.moveToNextStoryCategory()
    }

    override fun moveToPrevStoryCategory() {
        (parentFragment as? StoryCategoriesFragment)?.moveToPrevStoryCategory()
    }

    override fun onActionClick(categoryId: String, story: Story, action: TelcoAction) {
        // The activation URL is sent before the parent handles the click.
        viewModel.sendActivate(story.activateUrl)
        (parentFragment as? StoryCategoriesFragment)?.onActionClick(categoryId, story, action)
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            // Nothing starts when the category index is out of the list's range or no position is
            // stored for this category id.
            viewModel.storyCategories
                ?.get(categoryPosition)
                ?.let { storyCategory ->
                    // A watched position of 0 falls back to the category's current story
                    viewModel.watchedStories[storyCategory.storyCategoryId]
                        ?.let { if (it == 0) storyCategory.currentStoryIndex else it }
                        ?.let { position ->
                            storiesProgressView.startStories(position)
                            // For example, a stored 0 with currentStoryIndex 2 starts the progress
                            // and the pager at page 2.
                            storyScreenViewPager.setCurrentItem(position, false)
                            // In that example, an unvisited category at position 2 is not written
                            // back; a stored 0 is only replaced once the category counts as
                            // visited.
                            if (storyCategory.isVisited || position == 0) {
                                viewModel.updateWatchedStoriesPosition(storyCategory, position)
                            }
                        }
                }
        }
    }

    override fun onLoadedFirstImage() {
        // Resumes the activity's postponed enter transition once the first image is shown; it is a
        // no-op when detached.
        activity?.supportStartPostponedEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument falls back to the first category.
        categoryPosition = arguments?.getInt(StoriesFacade.CATEGORY_POSITION) ?: 0

        with(binding) {
            // Keeps the story content clear of the system bars
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.root.setPadding(0, systemBars.top, 0, systemBars.bottom)
                // Only the top and bottom padding change, and the insets are returned unconsumed.
                insets
            }
            // The second argument is true only for the category the viewer was opened on.
            viewModel.storyCategories
                ?.get(categoryPosition)
                ?.let { storyCategory ->
                    storyScreenViewPager.adapter = StoryViewPagerAdapter(
                        viewModel.initialStoryId,
                        storyCategory.storyCategoryId == viewModel.initialCategoryId,
                        this@StoryFragment,
                        storyCategory,
                        storyCategory.storyScreens,
                    )
                    storiesProgressView.setStoriesCount(storyCategory.storyScreens.size)
                    // Each story runs for 20000 ms, that is 20 seconds.
                    storiesProgressView.setStoryDuration(20000L)
                    storiesProgressView.setStoriesListener(this@StoryFragment)
                    // For example, category 2 gives the tag "progressview:2".
                    storiesProgressView.tag= "progressview:$categoryPosition"
                }
            storyScreenViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

                // Every selected page is recorded, so the next onResume resumes from it.
                override fun onPageSelected(position: Int) {
                    viewModel.storyCategories
                        ?.get(categoryPosition)
                        ?.let { storyCategory ->
                            viewModel.updateWatchedStoriesPosition(storyCategory, position)
                        }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
            close.setOnClickListener {
                // Closes the whole host activity, not only this fragment.
                activity?.finish()
            }
        }
    }
}
