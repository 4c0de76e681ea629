package chart;

/**
 * The span of one segment of a stacked bar; BarEntry only holds
 * an array of them, and no caller reads a member.
 */
public final class Range {
}
