package app.stories3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.stories.categories.StoryScreenFragment
import story.model.StoryCategory

/**
 * One StoryScreenFragment page per story category, hosted by the categories fragment. The page
 * count follows whatever list is assigned to categories.
 */
class CategoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var categories: MutableList<StoryCategory> = ArrayList()

    override fun getItemCount(): Int = categories.size

    /**
     * The page finds its category by this index into the view model's story groups.
     */
    override fun createFragment(position: Int): Fragment =
        StoryScreenFragment().apply { categoryPosition = position }
}
