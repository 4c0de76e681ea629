/*
 * Holds the minimum touch target size, 48, for reorderable items.
 */
package app.reorderable;

public final class ReorderableDefaults {
    public static final float minTouchTargetSize = 48;
}
