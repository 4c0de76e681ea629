package my.beeline.hub.ui.stories.custom;

/**
 * Ties a segment's events to its parent view and the segment's index.
 */
public final class StoryCallback implements ProgressSegment.StoryItemListener {
    public final StoriesProgressView parent;
    public final int index;

    public StoryCallback(StoriesProgressView parent, int index) {
        this.parent = parent;
        this.index = index;
    }
}
