/*
 * Builds the pages for the stories of one category in a classic ViewPager. Each page inflates
 * layout_story_item and wraps it in a ViewHolder, and that ViewHolder is the page key the pager
 * later passes to destroyItem and isViewFromObject. instantiateItem fills the background, texts,
 * buttons and foreground from the story at that position. It also schedules a StoryScrollRunnable
 * 100 ms later. Button clicks go to StoryActionListener instances that share one click counter per
 * page.
 */
package my.beeline.hub.ui.stories.viewpager.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import coil.load
import kotlin.jvm.internal.Ref
import my.beeline.hub.custom.CommonItemSpaceDecoration
import my.beeline.hub.stories.R
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.buttons.factory.ActionConverter
import my.beeline.hub.ui.common.buttons.factory.GroupButtonsViewHolderFactory
import my.beeline.hub.ui.stories.buttons.StoryButtonsViewHolderFactory
import my.beeline.hub.ui.stories.models.Story
import my.beeline.hub.ui.stories.models.StoryCategory
import storyscroll.StoryScrollRunnable

class StoryViewPagerAdapter(
    private val initialStoryId: String?,
    private val isInitialPosition: Boolean,
    val listener: StoryCategoryViewPagerAdapter.StoryListener,
    private val currentStory: StoryCategory,
    private val storyScreens: List<Story>
) : PagerAdapter() {

    override fun getCount(): Int = storyScreens.size

    /**
     * The key is the ViewHolder returned by instantiateItem, so the cast holds for keys produced
     * by this adapter.
     */
    override fun destroyItem(container: ViewGroup, position: Int, viewHolder: Any) {
        val view = (viewHolder as ViewHolder).itemView
        container.removeView(view)
    }

    /**
     * Matching is by identity with the inflated root view, and a key of any other type never
     * matches.
     */
    override fun isViewFromObject(view: View, viewHolder: Any): Boolean = viewHolder is ViewHolder && view === viewHolder.itemView

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(container.context).inflate(R.layout.layout_story_item, container, false)
        val viewHolder = ViewHolder(itemView)
        val story = storyScreens[position]

        with(viewHolder) {
            backgroundImage.apply {
                // Every page of a category gets the same transition name, the category id.
                transitionName = currentStory.storyCategoryId
                // Combines category id and story id, so category "a" and story "b" give
                // "image:a:b", which lets this image view be found by tag.
                tag = "image:${currentStory.storyCategoryId}:${story.id}"
                if (story.backgroundUrl.isNullOrEmpty()) {
                    // A story without a background URL gets a fixed solid color instead of a
                    // network load.
                    setImageDrawable(ColorDrawable(Color.parseColor("#F1D90A")))
                } else {
                    // Coil loads asynchronously and shows the placeholder_color drawable until the
                    // image arrives.
                    load(story.backgroundUrl) {
                        placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.placeholder_color)))
                    }
                }
            }

            // The no-argument Handler uses the looper of the thread creating the page. One
            // runnable is posted for every page instantiated, including pages the pager builds
            // ahead of the visible one.
            Handler().postDelayed(
                StoryScrollRunnable(
                    initialStoryId,
                    currentStory,
                    position,
                    isInitialPosition,
                    listener
                ), 100
            )

            // An empty title or subtitle is hidden with GONE, so it takes no layout space.
            if (story.title.isNotEmpty()) {
                titleView.apply {
                    text = story.title
                    visibility = View.VISIBLE
                }
            } else {
                titleView.visibility = View.GONE
            }

            if (story.text.isNotEmpty()) {
                subtitleView.apply {
                    text = story.text
                    visibility = View.VISIBLE
                }
            } else {
                subtitleView.visibility = View.GONE
            }

            // Click counter shared by all buttons of this story
            val clickCount = Ref.IntRef()
            // Each model in each group gets its own StoryActionListener, but all of them share
            // this page's clickCount, viewHolder and story.
            val buttonGroups = ActionConverter.convertActions(story.actions, StoryButtonsViewHolderFactory())
            buttonGroups
                .flatMap { it.actions }
                .forEach { model ->
                    model.action = StoryActionListener(clickCount, viewHolder, story, listener, currentStory, model)
                }

            buttonsList.apply {
                // Each page inflates a fresh RecyclerView, so this single 6 spacing decoration is
                // not added twice to the same list.
                addItemDecoration(CommonItemSpaceDecoration(6))
                adapter = DisplayAdapter(this, GroupButtonsViewHolderFactory(), buttonGroups.toMutableList())
            }

            // Without a foreground URL the image view keeps whatever the layout defines.
            if (!story.foregroundUrl.isNullOrEmpty()) {
                foregroundImage.load(story.foregroundUrl)
            }
        }

        // The view must be attached to the container before returning, and the returned ViewHolder
        // becomes this page's key.
        container.addView(itemView)
        return viewHolder
    }
}
