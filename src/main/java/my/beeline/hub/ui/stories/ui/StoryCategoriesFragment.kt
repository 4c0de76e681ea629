/*
 * Shows story categories as pages of a ViewPager2 with a cube transition, filling and
 * repositioning the pager from StoryViewModel states. Touch events forwarded by PullDismissLayout
 * are turned into taps, which move to the previous or next story on the current page's
 * StoriesProgressView, and drags, which can move to the next category. Pulling to dismiss fades
 * the background and closes the screen. The press flags are shared with a background thread
 * started on touch down. onViewCreated must set the adapter and screen size before page callbacks
 * or touches read them.
 */
package my.beeline.hub.ui.stories.ui

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.flow.collectLatest
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.stories.R
import my.beeline.hub.stories.databinding.DialogStoriesBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.repeatWhenStarted
import my.beeline.hub.ui.stories.custom.PullDismissLayout
import my.beeline.hub.ui.stories.custom.StoriesProgressView
import my.beeline.hub.ui.stories.custom.TouchCallbacks
import my.beeline.hub.ui.stories.models.Story
import my.beeline.hub.ui.stories.viewpager.adapter.StoryCategoryViewPagerAdapter
import my.beeline.hub.ui.stories.viewpager.transformers.CubeOutTransformer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StoryCategoriesFragment : BaseFragment(),
    PullDismissLayout.Listener,
    TouchCallbacks,
    StoryCategoryViewPagerAdapter.StoryListener {

    private val viewModel: StoryViewModel by sharedViewModel()
    private val binding by viewBinding(DialogStoriesBinding::bind)

    /**
     * Volatile because the long-press thread reads this flag while touch callbacks on the UI
     * thread clear it. Clearing it is the only way that thread's loop ends without detecting a
     * long press.
     */
    @Volatile
    private var isPressed = false
    private var isDragging = false
    @Volatile
    private var pressStartTime: Long = 0
    var isLongPress = false
    /**
     * Runs on its own thread started by touchDown and loops as long as isPressed stays true. If
     * 500 ms pass first, it sets isLongPress and stamps pressStartTime, then stops. touchMove,
     * touchUp or a touchDown during scrolling end the loop early by clearing isPressed.
     */
    private fun setLongPress() {
        val currentTime = System.currentTimeMillis()
        while (isPressed) {
            val currentDuration = System.currentTimeMillis() - currentTime
            if (currentDuration >= LONG_CLICK_DELAY) {
                isLongPress = true
                pressStartTime = System.currentTimeMillis()
                break
            }
        }
    }
    private var screenWidth = 0
    private var screenHeight = 0
    private var touchDownY: Float = 0.toFloat()
    private var touchDownX: Float = 0.toFloat()

    lateinit var adapter: StoryCategoryViewPagerAdapter

    fun getCurrentStoryId() = viewModel.currentCategoryId

    /**
     * Advances one page, or closes the stories after the last category. For example, with 3
     * categories and page 2 shown, 3 is not below 3, so closeStories is called.
     */
    override fun moveToNextStoryCategory() {
        val currentStoryPosition = binding.storyListViewPager.currentItem + 1
        if (currentStoryPosition < adapter.categories.size) {
            binding.storyListViewPager.setCurrentItem(currentStoryPosition, true)
        } else {
            viewModel.closeStories()
        }
    }

    override fun moveToPrevStoryCategory() {
        val currentStoryPosition = binding.storyListViewPager.currentItem - 1
        if (currentStoryPosition >= 0) {
            binding.storyListViewPager.setCurrentItem(currentStoryPosition, true)
        }
    }

    override fun onDismissed() {
        activity?.onBackPressed()
    }

    override fun onShouldInterceptTouchEvent() = false

    override fun onPause() {
        super.onPause()
        viewModel.callUpdateShowcaseStories()
    }

    /**
     * Fades the black backdrop as the pull grows: the factor 1 - (2p)^4 is clamped at 0 and scaled
     * to at most 60% of 255. For p = 0 the alpha is 153; for p = 0.25 it is 0.9375 * 0.6 * 255 ≈
     * 143; from p = 0.5 onward it is 0.
     */
    override fun onPercentChanged(dragPercent: Float) {
        val factor = 1 - (dragPercent.toDouble() * 2).pow(4)
        val alpha = ((if (factor < 0) 0.0 else factor) * 0.6 * 255).toInt()
        val color = ColorUtils.setAlphaComponent(Color.BLACK, alpha)

        binding.container.setBackgroundColor(color)
    }

    override fun onLoadedFirstImage() {
        requireActivity().supportStartPostponedEnterTransition()
    }

    override fun onActionClick(
        categoryId: String,
        story: Story,
        action: TelcoAction
    ) {
        viewModel.onStoryActionButtonClick(categoryId, story, action)
    }

    /**
     * Presses that start while the pager is dragging or settling are ignored and clear isPressed.
     * Otherwise the start point is saved for touchMove and touchUp, one long-press thread is
     * started, and the current page's progress is paused. That page's view is found by its tag
     * "progressview:<position>".
     */
    override fun touchDown(xValue: Float, yValue: Float) {
        if (binding.storyListViewPager.scrollState != ViewPager2.SCROLL_STATE_DRAGGING &&
            binding.storyListViewPager.scrollState != ViewPager2.SCROLL_STATE_SETTLING
        ) {
            touchDownX = xValue
            touchDownY = yValue

            if (!isPressed) {
                isPressed = true
                Thread(::setLongPress).start()
            }

            val currentItem = binding.storyListViewPager.currentItem
            val progressView = binding.storyListViewPager.findViewWithTag<StoriesProgressView?>("progressview:$currentItem")
            progressView?.pause()
        } else {
            isPressed = false
        }
    }

    /**
     * A move of 10 px or more on either axis cancels the press, so touchUp will not treat it as a
     * tap, and marks the gesture as a drag.
     */
    override fun touchMove(x: Float, y: Float) {
        if (abs(x - touchDownX) >= 10f ||
            abs(y - touchDownY) >= 10f
        ) {
            isPressed = false
            isDragging = true
            val currentItem = binding.storyListViewPager.currentItem
            val progressView = binding.storyListViewPager.findViewWithTag<StoriesProgressView?>("progressview:$currentItem")
            progressView?.visibility = View.VISIBLE
        }
    }

    override fun touchPull() {
    }

    /**
     * isBottomInteractiveArea is true for touches above 90% of the height, e.g. y < 1800 on a 2000
     * px screen. isRightTap means x past half the width, e.g. x > 540 on a 1080 px screen.
     * pressStartTime is 0 unless the long-press thread stamped it, so isShortPress is true only
     * when no long press was detected.
     */
    override fun touchUp() {
        val isBottomInteractiveArea = touchDownY.toInt() < screenHeight * NEXT_STORY_CLICK_HEIGHT_AREA
        val isRightTap: Boolean = touchDownX.toInt() > screenWidth / NEXT_STORY_CLICK_WIDTH_AREA
        val isShortPress = pressStartTime < LONG_CLICK_DELAY

        if (isPressed && isShortPress && isBottomInteractiveArea) {
            isPressed = false
            if (isRightTap) {
                val currentItem = binding.storyListViewPager.currentItem
                val progressView = binding.storyListViewPager.findViewWithTag<StoriesProgressView?>("progressview:$currentItem")

                progressView?.nextStory()
            } else {
                val currentItem = binding.storyListViewPager.currentItem
                val progressView = binding.storyListViewPager.findViewWithTag<StoriesProgressView?>("progressview:$currentItem")

                progressView?.previousStory()
            }
        } else {
            // When the gesture is not a tap, a drag that began in the right half moves to the next
            // category. isDragging is reset only on this path.
            isPressed = false
            if (isRightTap && isDragging) {
                isDragging = false
                moveToNextStoryCategory()
            }
        }
        // Runs after every branch so that a progress view paused in touchDown always resumes and
        // becomes visible again.
        val currentItem = binding.storyListViewPager.currentItem
        val progressView = binding.storyListViewPager.findViewWithTag<StoriesProgressView?>("progressview:$currentItem")

        progressView?.visibility = View.VISIBLE
        progressView?.resume()
        pressStartTime = 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen size is read once here and used by touchUp's tap zones. The adapter is created
        // before the page callback below, which reads adapter.categories.
        val metrics = DisplayMetrics()
        adapter = StoryCategoryViewPagerAdapter(this)

        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        binding.run {
            pullDismissLayout.setmTouchCallbacks(this@StoryCategoriesFragment)
            pullDismissLayout.setListener(this@StoryCategoriesFragment)

            storyListViewPager.setPageTransformer(CubeOutTransformer())
            storyListViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the view model's current category in step with the pager and restarts
                    // the newly shown page's progress.
                    viewModel.updateCurrentCategoryId(adapter.categories[position].storyCategoryId)
                    val progressView = binding.storyListViewPager.findViewWithTag<StoriesProgressView?>("progressview:$position")
                    progressView?.visibility = View.VISIBLE
                    progressView?.resume()
                }
            })
        }

        repeatWhenStarted {
            viewModel.flow.collectLatest { state ->
                if (state is StoryViewModel.State.Loading) {
                    binding.progress.visibility = View.VISIBLE
                    binding.content.visibility = View.GONE
                }
                else if (state is StoryViewModel.State.Error) {
                    requireActivity().finish()
                }
                else if (state is StoryViewModel.State.CloseStories) {
                    // The isDestroyed check avoids pressing back on an activity that is already
                    // being torn down.
                    if (!requireActivity().isDestroyed) requireActivity().onBackPressed()
                }
                else if (state is StoryViewModel.State.Success) {
                    binding.content.visibility = View.VISIBLE
                    binding.progress.visibility = View.GONE

                    // Each Success state replaces the categories and reattaches the adapter. The
                    // pager then jumps without animation to the position the view model maps from
                    // currentCategoryId.
                    adapter.setCategories(state.data.categories.toMutableList())
                    // Keeps one page on each side of the current one created, so neighbouring
                    // pages exist during the cube transition.
                    binding.storyListViewPager.offscreenPageLimit = 1
                    binding.storyListViewPager.adapter = adapter

                    binding.storyListViewPager.setCurrentItem(viewModel.getPositionById(viewModel.currentCategoryId), false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_stories, container, false)
    }

    companion object {
        const val LONG_CLICK_DELAY = 500
        const val NEXT_STORY_CLICK_HEIGHT_AREA = 0.9
        const val NEXT_STORY_CLICK_WIDTH_AREA = 2
    }
}
