/*
 * Shared state set matching a view that is both enabled and pressed.
 */
package app.ui.feature;

public final class DrawableStates {
    public static final int[] stateEnabledPressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};
}
