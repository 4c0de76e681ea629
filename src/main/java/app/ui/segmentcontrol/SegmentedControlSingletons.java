package app.ui.segmentcontrol;

public final class SegmentedControlSingletons {
    public static final L0.b_2 emptyContent;

    static {
        SegmentedControlEmptyContent content = SegmentedControlEmptyContent.INSTANCE;
        // The key 294467311 must match the key the content reports to tracing.
        emptyContent = new L0.b_2(294467311, content, false);
    }
}
