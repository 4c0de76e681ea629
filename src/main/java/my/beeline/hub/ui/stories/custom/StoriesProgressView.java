/*
 * Draws a horizontal row of pausable progress segments, one per story, and tracks which segment is
 * running. Setting a count or an array of durations rebuilds the row. Setting a duration gives
 * every segment that duration and a StoryCallback, which records the started index in currentIndex
 * and asks the listener for the next story when a segment fills. Pausing, resuming and jumping all
 * act on the segments list, whose indexes equal story indexes because spacers are kept out of it.
 */
package my.beeline.hub.ui.stories.custom;

import logging.AppLogger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class StoriesProgressView extends LinearLayout {
    /**
     * One layout object shared by every segment: zero width with weight 1, so the row's width is
     * split equally among the segments.
     */
    public final LinearLayout.LayoutParams segmentParams;
    public final ArrayList<PausableProgressBar> segments;
    public StoriesListener listener;
    public int storiesCount;
    public long storyDuration;
    public int currentIndex;

    public interface StoriesListener {
        void onNext();
        void onPrevious();
        void onComplete();
        void onStoriesEnd();
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        segmentParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        segments = new ArrayList<>();
        // -1 means no segments have been requested; currentIndex -1 means no segment has started
        // yet.
        storiesCount = -1;
        currentIndex = -1;
        storyDuration = 2000L;
        setOrientation(HORIZONTAL);
        rebuildSegments();
    }

    public final void rebuildSegments() {
        segments.clear();
        removeAllViews();
        currentIndex = -1;

        // With a count of 3 this adds segment, spacer, segment, spacer, segment, which is five
        // child views but three entries in segments. A count of -1 or 0 adds nothing.
        for (int i = 0; i < storiesCount; i++) {
            View progressSegment = new PausableProgressBar(getContext());
            progressSegment.setLayoutParams(segmentParams);
            segments.add((PausableProgressBar) progressSegment);
            addView(progressSegment);
            // 5dp gap between neighbouring segments
            if (i + 1 < storiesCount) {
                View spacing = new View(getContext());
                // 5dp is converted to pixels and truncated; for example, at density 2.75 the
                // spacer is 13 pixels wide.
                spacing.setLayoutParams(new LayoutParams(
                        (int) (5 * getResources().getDisplayMetrics().density),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                addView(spacing);
            }
        }
    }

    public void setStoriesCount(int storiesCount) {
        // Segments built here get no duration or callback until setStoryDuration is called
        // afterwards.
        this.storiesCount = storiesCount;
        rebuildSegments();
    }

    public void setStoriesCountWithDurations(long[] durations) {
        storiesCount = durations.length;
        rebuildSegments();

        // Duration i goes to segment i. An empty array leaves the row with no segments.
        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).setDuration(durations[i]);
            segments.get(i).setCallback(new StoryCallback(this, i));
        }
    }

    public int getCurrentStory() {
        return currentIndex;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    public void setStoryDuration(long duration) {
        storyDuration = duration;

        for (int i = 0; i < segments.size(); i++) {
            segments.get(i).setDuration(duration);
            segments.get(i).setCallback(new StoryCallback(this, i));
        }
    }

    // Marks the current segment's timer as paused.
    public final void resetCurrentStory() {
        if (currentIndex >= 0) {
            segments.get(currentIndex).pauseProgress();
        }
    }

    // Lets the current segment's timer run again.
    public final void startCurrentStory() {
        if (currentIndex >= 0) {
            segments.get(currentIndex).resumeProgress();
        }
    }

    /**
     * Example with four segments and index 2: segments 0 and 1 are set full, segment 2 starts, and
     * segment 3 is untouched. currentIndex is not set here; it follows through the segment's
     * callback.
     */
    public final void jumpToStory(int index) {
        for (int i = 0; i < index; i++) {
            segments.get(i).setMax();
        }

        if (index < segments.size()) {
            segments.get(index).startProgress();
        } else {
            AppLogger.getInstance().d("storiesprogress should not happened");
        }
    }
}
