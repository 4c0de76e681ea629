/*
 * Creates the empty segmented-control content lambda once, at class load. It is untracked and
 * keyed with the same number as its trace event.
 */
package app.ui.segmentcontrol;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class SegmentedControlSingletons {
    public static final ComposableLambdaImpl emptyContent;

    static {
        SegmentedControlEmptyContent content = SegmentedControlEmptyContent.INSTANCE;
        emptyContent = new ComposableLambdaImpl(294467311, false, content);
    }
}
