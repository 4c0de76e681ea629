/*
 * A WidgetRenderer type that adds no members of its own.
 */
package app.radio2;

import app.widgets.WidgetRenderer;

public interface ComposeLambdaHolder extends WidgetRenderer {
}
