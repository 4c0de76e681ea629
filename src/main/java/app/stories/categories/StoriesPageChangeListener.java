/*
 * Forwards ViewPager page selection to the story screen's view model. It looks up the category
 * currently shown and asks the view model to select the story at the newly selected page index.
 * Scroll callbacks do nothing.
 */
package app.stories.categories;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import story.model.StoryCategory;

public final class StoriesPageChangeListener implements ViewPager.OnPageChangeListener {
    public final StoryScreenFragment owner;

    public StoriesPageChangeListener(StoryScreenFragment storyScreenFragment) {
        this.owner = storyScreenFragment;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        StoryScreenFragment storyScreenFragment = this.owner;
        List<StoryCategory> categories = storyScreenFragment.getViewModel().getStoryGroups();
        // Until the view model has story groups, or while the entry at the category position is
        // null, a page change selects nothing.
        if (categories != null) {
            StoryCategory storyCategory = categories.get(storyScreenFragment.getCategoryPosition());
            if (storyCategory != null) {
                storyScreenFragment.getViewModel().selectStory(storyCategory, i);
            }
        }
    }
}
