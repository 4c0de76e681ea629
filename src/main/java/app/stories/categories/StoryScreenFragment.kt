/*
 * Shows the stories of one category as an inner pager of screens paired with a segmented progress
 * view. The progress view's listener callbacks move that pager, or at either end the parent's
 * category pager. onViewCreated reads the category position, builds the pager adapter and tags the
 * progress view "progressview:<position>" so the parent can find it. onResume restores the saved
 * story index and onPause cancels every segment animation.
 */
package app.stories.categories

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import app.stories3.StoriesPagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import my.beeline.hub.stories.R
import my.beeline.hub.stories.databinding.LayoutStoryScreenBinding
import my.beeline.hub.ui.stories.custom.StoriesProgressView
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class StoryScreenFragment : Fragment(R.layout.layout_story_screen), StoriesProgressView.StoriesListener {
    val viewModel: StoryViewModel by activityViewModel()
    val binding by viewBinding(LayoutStoryScreenBinding::bind)

    /**
     * Set from the arguments in onViewCreated, before onResume reads it.
     */
    var categoryPosition = 0

    override fun onComplete() {
        // No animation, so the screen changes together with the progress jump that follows this
        // call.
        binding.storyScreenViewPager.setCurrentItem(binding.storyScreenViewPager.currentItem + 1, false)
    }

    override fun onPrevious() {
        binding.storyScreenViewPager.setCurrentItem(binding.storyScreenViewPager.currentItem - 1, false)
    }

    override fun onNext() {
        (parentFragment as? StoryCategoriesFragment)?.advanceStory()
    }

    /**
     * From the first story, moves back one category; on category 0 the position is -1 and nothing
     * happens.
     */
    override fun onStoriesEnd() {
        (parentFragment as? StoryCategoriesFragment)?.let { parentFragment ->
            val position = parentFragment.binding.storyListViewPager.currentItem - 1
            if (position >= 0) {
                parentFragment.binding.storyListViewPager.setCurrentItem(position, true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Each segment's listener is removed before cancel so no end callback arrives; the next
        // start creates new animations.
        binding.storiesProgressView.segments.forEach { segment ->
            segment.animation?.setAnimationListener(null)
            segment.animation?.cancel()
            segment.animation = null
        }
    }

    override fun onResume() {
        super.onResume()
        with(binding) {
            viewModel.storyGroups
                ?.get(categoryPosition)
                ?.let { category ->
                    var storyIndex = viewModel.positions[category.storyCategoryId]
                    // A saved index of 0 is replaced by the category's currentStoryIndex:
                    // positions 0 with currentStoryIndex 3 opens story 3, a saved 2 opens 2, and
                    // no entry restores nothing.
                    if (storyIndex != null && storyIndex == 0) {
                        storyIndex = category.currentStoryIndex
                    }
                    if (storyIndex != null) {
                        storiesProgressView.jumpToStory(storyIndex)
                        storyScreenViewPager.setCurrentItem(storyIndex, false)
                        // The story is reported as selected only for a visited category or for its
                        // first story.
                        if (category.isVisited || storyIndex == 0) {
                            viewModel.selectStory(category, storyIndex)
                        }
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var categoryPositionVal = arguments?.getInt("CATEGORY_POSITION")
        // getInt gives 0 for a missing key, so null appears only when there are no arguments at
        // all.
        if (categoryPositionVal == null) {
            categoryPositionVal = 0
        }
        categoryPosition = categoryPositionVal
        val binding = this.binding
        val root = binding.root
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            // Keeps the story controls below the status bar.
            binding.anchorTop.setGuidelineBegin(
                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            )
            insets
        }
        viewModel.storyGroups
            ?.get(categoryPosition)
            ?.let { category ->
                val currentStoryId = viewModel.currentStoryId
                val currentCategoryId = viewModel.currentCategoryId
                // Passed to the adapter with currentStoryId, which is taken from the view model
                // together with the category id.
                val isCurrentCategory =
                    category.storyCategoryId == currentCategoryId
                val storyScreens = category.storyScreens
                binding.storyScreenViewPager.setAdapter(
                    StoriesPagerAdapter(
                        currentStoryId,
                        isCurrentCategory,
                        this,
                        category,
                        storyScreens
                    )
                )
                val size = storyScreens.size
                binding.storiesProgressView.run {
                    setStoriesCount(size)
                    // Each segment lasts 20000 ms.
                    setStoryDuration(20000L)
                    setStoriesListener(this@StoryScreenFragment)
                    // Matches the parent's lookup only when categoryPosition equals this page's
                    // index in the outer pager.
                    tag = "progressview:$categoryPosition"
                }
            }
        binding.storyScreenViewPager.addOnPageChangeListener(StoriesPageChangeListener(this))
        binding.close.setOnClickListener {
            // The close button goes back the same way as a pull-dismiss.
            requireActivity().onBackPressed()
        }
    }
}
