/*
 * A WidgetRenderer that can also draw itself through Content, given a Composer and an int.
 */
package app.radio2;

import androidx.compose.runtime.Composer;

import app.widgets.WidgetRenderer;

public interface ComposeContent extends WidgetRenderer {
    void Content(Composer composer, int i);
}
