/*
 * Hosts a horizontal row of stories inside a single dashboard item. The holder owns a nested
 * RecyclerView whose DisplayAdapter, fed by StoriesViewHolderFactory, receives the model's story
 * list on each bind. scrollToStory can be called after binding to bring a story category into view
 * by its id.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import my.beeline.hub.databinding.ItemStoriesBinding
import my.beeline.hub.ui.common.adapter.DisplayAdapter
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.dashboard.viewholders.StoryViewHolder.StoryCategoryPreviewModel

class StoriesViewHolder(containerView: View) : DisplayViewHolder(containerView) {

    private val binding: ItemStoriesBinding = ItemStoriesBinding.bind(containerView)

    private val adapter = DisplayAdapter(binding.rvStories, StoriesViewHolderFactory(), ArrayList())

    init {
        // Returning true lets change animations reuse the same view holder instead of creating a
        // second holder for a cross-fade.
        binding.rvStories.itemAnimator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(
                viewHolder: RecyclerView.ViewHolder,
            ): Boolean {
                return true
            }
        }

        binding.rvStories.layoutManager =
            LinearLayoutManager(binding.rvStories.context, RecyclerView.HORIZONTAL, false)
        binding.rvStories.adapter = adapter
    }

    override fun bind(item: Any, position: Int) {
        // A wrong item type throws ClassCastException here rather than being skipped.
        item as StoriesModel
        if (item.stories.isEmpty()) {
            // An empty list hides the whole item and leaves the adapter's previous items in place.
            hideView()
        } else {
            adapter.update(item.stories.toMutableList())
        }
    }

    fun scrollToStory(id: String) {
        // Only StoryCategoryPreviewModel entries are matched, and with no match indexOfFirst gives
        // -1, so nothing scrolls.
        val index: Int =
            adapter.getItems().indexOfFirst { it is StoryCategoryPreviewModel && it.categoryId == id }
        if (index >= 0) binding.rvStories.scrollToPosition(index)
    }

    data class StoriesModel(val stories: List<DisplayItem>) : DisplayItem()
}
