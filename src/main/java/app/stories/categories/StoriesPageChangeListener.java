package app.stories.categories;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import story.model.StoryCategory;

/**
 * Only page selection is handled. The scroll and state callbacks stay empty.
 */
public final class StoriesPageChangeListener implements ViewPager.i_2 {
    public final StoryScreenFragment owner;

    public StoriesPageChangeListener(StoryScreenFragment storyScreenFragment) {
        this.owner = storyScreenFragment;
    }

    @Override
    public final void a(float f, int i) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void c(int i) {
        StoryScreenFragment storyScreenFragment = this.owner;
        List<StoryCategory> categories = storyScreenFragment.getViewModel().categories;
        if (categories != null) {
            // Uses the fragment's current category index. If that index is outside the list, get
            // throws.
            StoryCategory storyCategory = categories.get(storyScreenFragment.categoryPosition);
            if (storyCategory != null) {
                // Passes the selected story page index within that category.
                storyScreenFragment.getViewModel().onStoryPageSelected(storyCategory, i);
            }
        }
    }
}
