/*
 * Builds the view pager slides for the stories in one category. Each slide inflates its layout
 * into a StoryViewHolder, which is also the pager's key object. The slide loads its background and
 * foreground images, hides an empty title or text, and gives every action button a
 * StoryClickHandler. A delayed runnable releases the shared-element enter transition once the
 * selected slide exists.
 */
package app.stories3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.display.DisplayAdapter
import app.display.DisplayItem
import app.stories.categories.StoryScreenFragment
import app.ui.actions2.ButtonGridHolder
import app.ui.decoration.SpacingItemDecoration
import coil.imageLoader
import coil.request.ImageRequest
import kotlin.jvm.internal.Ref
import my.beeline.hub.R
import my.beeline.hub.ui.common.buttons.BaseButtonModel
import androidx.viewpager.widget.PagerAdapter
import story.model.Story
import story.model.StoryCategory
import telco.ActionButtonsDelegate
import telco.SingleActionDelegate
import telco.TelcoActionGrouper

class StoriesPagerAdapter(
    private val selectedStoryId: String?,
    private val postponeTransition: Boolean,
    private val listener: StoryScreenFragment,
    private val category: StoryCategory,
    private val stories: ArrayList<Story>
) : PagerAdapter() {

    override fun getCount(): Int {
        return stories.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        // instantiateItem returns the holder rather than the view, so a match means the view is
        // that holder's root.
        return (item is StoryViewHolder) && (view == item.root)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val story = stories[position]
        // The third argument is false because the root is added to the container only at the end
        // of instantiateItem.
        val root = inflater.inflate(R.layout.fragment_stories_slide, container, false)
        val viewHolder = StoryViewHolder(root)
        // Bind image
        val image = viewHolder.image

        // Every slide in a category shares this transition name, which is the category id; the tag
        // adds the story id so each image stays distinct.
        var imageTransitionName = category.storyCategoryId
        image.transitionName = imageTransitionName
        image.tag = "image:$imageTransitionName:${story.id}"
        val imageUrl = story.backgroundUrl
        // Background images load asynchronously and show a primary-colour placeholder until
        // loaded.
        if (imageUrl.isNullOrEmpty().not()){
            val loader = image.context.imageLoader
            val request = ImageRequest.Builder(image.context).apply{
                data(imageUrl)
                target(image)
                placeholder(ColorDrawable(ContextCompat.getColor(image.context, R.color.classicPrimary)))
            }.build()
            loader.enqueue(request)
        } else {
            // With no background URL the slide gets a fixed solid colour instead of a loaded
            // image.
            image.setImageDrawable(ColorDrawable(Color.parseColor("#F1D90A")))
        }

        // Handle postponed enter transitions
        Handler().postDelayed(PostponedTransitionRunnable(
            selectedStoryId,
            category,
            position,
            postponeTransition,
            listener
        ), 100)

        // Bind title
        val title = story.title
        // An empty title is hidden with isGone, so it takes no layout space.
        viewHolder.title.apply {
            if (title.isNotEmpty()) {
                text = title
                isVisible = true
            } else {
                isGone = true
            }
        }

        // Bind text
        viewHolder.subtitle.apply {
            val subtitle = story.text
            if (subtitle.isNotEmpty()) {
                text = subtitle
                isVisible = true
            } else {
                isGone = true
            }
        }
        // Sort actions into button groups
        val counter = Ref.IntRef()

        // The counter made above is one per slide, and all of this slide's click handlers share
        // it. That lets them tell the first button click from later ones.
        val actionModels = TelcoActionGrouper.groupActions(story.actions, ActionButtonsDelegate(25))
        for (actionModel in actionModels) {
            // The cast assumes the grouper returns only button grid models; each button's action
            // is replaced by a handler bound to this slide.
            val actions = (actionModel as ButtonGridHolder.ButtonGridModel).items
            for (value in actions) {

                (value as BaseButtonModel).action = StoryClickHandler(
                    counter,
                    viewHolder,
                    story,
                    listener,
                    category,
                    value
                )
            }
        }

        val decoration = SpacingItemDecoration()
        // A fresh decoration and adapter are attached for each slide, since every slide inflates
        // its own list.
        with(viewHolder.list) {
            addItemDecoration(decoration)
            adapter = DisplayAdapter(
                this,
                SingleActionDelegate(25),
                actionModels.toMutableList() as MutableList<DisplayItem>
            )
        }

        // Bind foregroundUrl
        val iconUrl = story.foregroundUrl
        // The icon is loaded only when a foreground URL exists; otherwise it keeps whatever the
        // layout gives it.
        if (iconUrl.isNullOrEmpty().not()){
            val image = viewHolder.icon
            val loader = image.context.imageLoader
            val request = ImageRequest.Builder(image.context).apply {
                data(iconUrl)
                target(image)
            }.build()
            loader.enqueue(request)
        }

        // Initialize view pager slide
        container.addView(viewHolder.root)
        // The holder is returned as the key object that isViewFromObject and destroyItem expect.
        return viewHolder
    }

    override fun destroyItem(container: ViewGroup, position: Int, viewHolder: Any) {
        // Only the root view is removed; the key object passed back is the holder from
        // instantiateItem.
        container.removeView((viewHolder as StoryViewHolder).root)
    }
}
