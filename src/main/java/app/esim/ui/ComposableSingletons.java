/*
 * Creates the toolbar back-icon composable lambda once in a static initializer, so callers such as
 * ToolbarActionsContent reuse one instance.
 */
package app.esim.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composable singleton wrappers for the toolbar component.
 */
public final class ComposableSingletons {

    public static final ComposableLambdaImpl backIcon;

    static {
        BackIconContent backIconContent = BackIconContent.INSTANCE;
        // Key 2039104586 matches the trace key used inside BackIconContent.
        backIcon = new ComposableLambdaImpl(2039104586, false, backIconContent);
    }

}
