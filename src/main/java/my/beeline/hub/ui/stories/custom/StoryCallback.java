package my.beeline.hub.ui.stories.custom;

/**
 * Ties a segment's events to its parent view and the segment's index.
 */
public final class StoryCallback implements PausableProgressBar.Callback {
    public final StoriesProgressView parent;
    public final int index;

    public StoryCallback(StoriesProgressView parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    // The segment that starts becomes the parent's current story.
    @Override
    public void onStartProgress() {
        parent.currentIndex = index;
    }

    // A filled segment moves the listener on to the next story.
    @Override
    public void onFinishProgress() {
        if (parent.listener != null) {
            parent.listener.onNext();
        }
    }
}
