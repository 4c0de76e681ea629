/*
 * Hosts a horizontal pager of story categories and turns touches from the pull-dismiss layout into
 * story navigation. A press starts a background counter of hold time. Moving 10 px or more cancels
 * the tap. On release, where the press began and how long it lasted decide between the next or
 * previous story in the category, or a change of category. Each page's progress view is found by
 * the tag "progressview:<position>", which StoryScreenFragment assigns. UI state from the
 * activity-scoped view model drives loading, error, closing and success, and success fills the
 * adapter and restores the last category.
 */
package app.stories.categories

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.stories3.CategoryPagerAdapter
import app.stories.touch.ProgressDragListener
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import my.beeline.hub.stories.R
import my.beeline.hub.stories.databinding.DialogStoriesBinding
import my.beeline.hub.ui.stories.custom.PullDismissLayout
import my.beeline.hub.ui.common.base.repeatWhenStarted
import my.beeline.hub.ui.stories.custom.StoriesProgressView
import my.beeline.hub.ui.stories.viewpager.transformers.CubeOutTransformer
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow

class StoryCategoriesFragment :
    Fragment(),
    PullDismissLayout.PullDismissListener,
    ProgressDragListener {

    /**
     * Scoped to the activity, so StoryScreenFragment and StoryPageChangeCallback read the same
     * storyGroups, positions and category ids.
     */
    val viewModel: StoryViewModel by activityViewModel()
    /**
     * Assigned in onViewCreated; advanceStory and StoryPageChangeCallback read it, so neither may
     * run before that.
     */
    lateinit var adapter: CategoryPagerAdapter
    /**
     * True while the current press can still count as a tap; it is also the loop condition of the
     * timer thread, and volatile so that thread sees the main-thread write that stops it.
     */
    @Volatile
    internal var isDragging = false
    /**
     * Set when a move passes the 10 px threshold; cleared only in the non-tap branch of
     * onDragReleased.
     */
    private var hasDragged = false
    /**
     * Incremented by the timer thread and read and reset on the main thread; each increment
     * follows a sleep of at least 1 ms, so it never exceeds the elapsed milliseconds.
     */
    @Volatile
    internal var touchDuration = 0L
    internal var isPaused = false
    private var screenHeight = 0
    private var screenWidth = 0
    private var touchDownX = 0f
    private var touchDownY = 0f
    val binding by viewBinding(DialogStoriesBinding::bind)

    override fun onPause() {
        super.onPause()
        viewModel.callUpdateShowcaseStories()
    }

    override fun onDragStarted(x: Float, y: Float) {
        // A press that lands while the pager is already scrolling or settling is not treated as a
        // tap.
        when (binding.storyListViewPager.scrollState) {
            ViewPager2.SCROLL_STATE_DRAGGING,
            ViewPager2.SCROLL_STATE_SETTLING -> {
                isDragging = false
            }

            else -> with(binding) {
                touchDownX = x
                touchDownY = y
                // Only one timer thread per press; a second press before release reuses the
                // running one.
                if (!isDragging) {
                    isDragging = true
                    // Measures how long the finger stays down.
                    Thread {
                        // The loop ends when any path sets isDragging to false: a move past the
                        // threshold, a release, or a press during pager scrolling.
                        while (isDragging) {
                            Thread.sleep(1)
                            touchDuration++
                        }
                    }.start()
                }
                // Null when the current page's view is not in the pager hierarchy, in which case
                // nothing is reset.
                storyListViewPager.findViewWithTag<StoriesProgressView>("progressview:" + storyListViewPager.currentItem)
                    ?.resetCurrentStory()
            }
        }
    }

    override fun onDragMoved(x: Float, y: Float) {
        // Either axis counts: a press at (100, 200) moved to (105, 211) differs by 11 on y and
        // ends the tap.
        if (abs(x - touchDownX) >= 10f || abs(y - touchDownY) >= 10f) {
            if (isDragging) {
                isDragging = false
                hasDragged = true
                val pager = binding.storyListViewPager
                pager.findViewWithTag<StoriesProgressView>("progressview:" + pager.currentItem)
                    ?.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_stories, container, false)

    /**
     * Fades the black backdrop as the pull grows: progress 0 gives alpha 153 (0.6 × 255), progress
     * 0.25 gives (1 − 0.5⁴) × 153 ≈ 143, and from 0.5 on the result clamps to 0.
     */
    override fun onDragProgress(progress: Float) {
        val adjustedProgress = max(0.0, 1 - (progress.toDouble() * 2).pow(4.0))
        binding.root.setBackgroundColor(
            ColorUtils.setAlphaComponent(
                Color.BLACK,
                (adjustedProgress * 0.6 * 255).toInt()
            )
        )
    }

    override fun onDragReleased() {
        // With screenHeight 2000, a tap must start above y = 1800; presses in the bottom tenth
        // never count as taps.
        val isInTopRegion = touchDownY.toInt() < screenHeight * 0.9
        // Right half moves forward, left half moves back.
        val isInRightRegion = touchDownX.toInt() > screenWidth / 2

        val isQuickGesture = touchDuration < 500

        // A tap needs all three: no move past the threshold, a counter below 500, and a start in
        // the top region.
        if (isDragging && isQuickGesture && isInTopRegion) {
            isDragging = false
            if (isInRightRegion) {
                binding.storyListViewPager
                    .findViewWithTag<StoriesProgressView?>("progressview:" + binding.storyListViewPager.currentItem)
                    ?.also { storiesProgressView: StoriesProgressView ->
                        val storyCount = storiesProgressView.currentIndex + 1
                        val storyLimit = storiesProgressView.segments.size - 1
                        // storyCount is the next index and storyLimit the last index: with 5
                        // segments, currentIndex 3 gives 4 ≤ 4 and jumps within the category,
                        // while currentIndex 4 gives 5 > 4 and leaves it.
                        if (storyCount <= storyLimit) {
                            // onComplete moves StoryScreenFragment's inner pager one screen
                            // forward before the progress view jumps to the same index.
                            storiesProgressView.listener?.onComplete()
                            storiesProgressView.setStoriesCount(storiesProgressView.storiesCount)
                            storiesProgressView.setStoryDuration(
                                storiesProgressView.storyDuration
                            )
                            storiesProgressView.jumpToStory(storyCount)
                        } else {
                            val currentSegment =
                                storiesProgressView.segments[storiesProgressView.currentIndex]
                            // Removing the listener before cancel keeps the cancellation from
                            // reaching it; onNext then goes to the next category or closes the
                            // stories.
                            currentSegment.animation?.setAnimationListener(null)
                            currentSegment.animation?.cancel()
                            currentSegment.animation = null
                            storiesProgressView.listener?.onNext()
                        }
                    }
            } else {
                val previousPagerIndex = binding.storyListViewPager.currentItem
                val progressView = binding.storyListViewPager
                    .findViewWithTag<StoriesProgressView?>("progressview:" + previousPagerIndex)

                if (progressView != null) {
                    val previousStoryIndex = progressView.currentIndex - 1
                    // On the first story onStoriesEnd moves to the previous category, if there is
                    // one.
                    if (previousStoryIndex >= 0) {
                        progressView.listener?.onPrevious()
                        progressView.setStoriesCount(progressView.storiesCount)
                        progressView.setStoryDuration(progressView.storyDuration)
                        progressView.jumpToStory(previousStoryIndex)
                    } else {
                        progressView.listener?.onStoriesEnd()
                    }
                }
            }
        } else {
            isDragging = false
            // A drag past the threshold that began in the right half moves to the next category.
            if (isInRightRegion && hasDragged) {
                hasDragged = false
                advanceStory()
            }
        }
        // Runs after every branch, so the current page's progress is shown and restarted whether
        // or not the press was a tap.
        binding.storyListViewPager
            .findViewWithTag<StoriesProgressView?>("progressview:" + binding.storyListViewPager.currentItem)?.apply {
                visibility = View.VISIBLE
                startCurrentStory()
            }
        // Every branch above has set isDragging to false, so the timer thread is stopping and the
        // next press counts from zero.
        touchDuration = 0
    }

    /**
     * Also called by StoryScreenFragment.onNext. With 3 categories on page 2, index 3 is not below
     * 3, so the stories close.
     */
    fun advanceStory() {
        val pageIndex = binding.storyListViewPager.currentItem + 1
        if (pageIndex < adapter.categories.size) {
            binding.storyListViewPager.setCurrentItem(pageIndex, true)
        } else {
            viewModel.closeStories()
        }
    }

    override fun onDismiss() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = DisplayMetrics()
        // Starts with an empty list; the adapter is attached to the pager only when Success
        // arrives.
        adapter = CategoryPagerAdapter(this).apply {
            categories = ArrayList()
        }
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels

        with(binding) {
            pullDismissLayout.let { layout ->
                layout.setmTouchCallbacks(this@StoryCategoriesFragment)
                layout.setListener(this@StoryCategoriesFragment)
            }
            val pageTransformer = CubeOutTransformer()
            val viewPager2 = binding.storyListViewPager
            viewPager2.setPageTransformer(pageTransformer)
            viewPager2.registerOnPageChangeCallback(StoryPageChangeCallback(this@StoryCategoriesFragment))
        }
        repeatWhenStarted {
            // collectLatest drops the handling of a state once a newer one arrives.
            viewModel.uiState.collectLatest { uis ->
                when (uis) {
                    StoryViewModel.StoryViewState.Loading -> {
                        binding.apply {
                            progress.visibility = View.VISIBLE
                            content.visibility = View.GONE
                        }
                    }

                    StoryViewModel.StoryViewState.Error -> {
                        requireActivity().finish()
                    }

                    StoryViewModel.StoryViewState.CloseStories -> {
                        // Skips the back press once the activity is already destroyed.
                        if (!requireActivity().isDestroyed) {
                            requireActivity().onBackPressed()
                        }
                    }

                    is StoryViewModel.StoryViewState.Success -> {
                        binding.let { mBinding ->
                            mBinding.content.visibility = View.VISIBLE
                            mBinding.progress.visibility = View.GONE
                        }
                        adapter.categories = uis.data.categories.toMutableList()
                        val pagerSize = 1
                        binding.storyListViewPager.run {
                            // One page is kept created on each side, so neighbouring progress
                            // views stay findable by tag.
                            offscreenPageLimit = pagerSize
                            adapter = this@StoryCategoriesFragment.adapter
                        }
                        val catId = viewModel.previousCategoryId
                        // -1 when storyGroups is null or has no match for the id; the index found
                        // in storyGroups is used as a pager position, so both lists must share an
                        // order.
                        val position =
                            viewModel.storyGroups?.indexOfFirst { it.storyCategoryId == catId } ?: -1
                        val isSmoothScrolling = false
                        // ViewPager2 clamps the item into range, so -1 opens the first category.
                        binding.storyListViewPager.setCurrentItem(position, isSmoothScrolling)
                    }
                }
            }
        }
    }
}
