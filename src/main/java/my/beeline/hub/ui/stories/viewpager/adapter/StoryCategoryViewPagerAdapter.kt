/*
 * Supplies a ViewPager2 with one StoryFragment page per story category. Each fragment receives
 * only its page position in its arguments, under StoriesFacade.CATEGORY_POSITION, and not the
 * category object itself. The nested StoryListener is the callback set that StoryViewPagerAdapter
 * hands on to its scroll runnables and button handlers.
 */
package my.beeline.hub.ui.stories.viewpager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.dynamic_feature.StoriesFacade
import my.beeline.hub.ui.stories.models.Story
import my.beeline.hub.ui.stories.models.StoryCategory
import my.beeline.hub.ui.stories.ui.StoryFragment
import org.koin.core.component.KoinComponent

class StoryCategoryViewPagerAdapter(storyListFragment: Fragment) : FragmentStateAdapter(storyListFragment), KoinComponent {

    interface StoryListener {
        fun moveToNextStoryCategory()
        fun moveToPrevStoryCategory()
        fun onLoadedFirstImage()
        fun onActionClick(categoryId: String, story: Story, action: TelcoAction)
    }

    /**
     * The page count follows this list's size, and assigning a new list does not by itself notify
     * the pager.
     */
    var categories: List<StoryCategory> = mutableListOf()

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun createFragment(position: Int): Fragment {
        return StoryFragment().apply {
            arguments = Bundle().apply {
                putInt(StoriesFacade.CATEGORY_POSITION, position)
            }
        }
    }
}
