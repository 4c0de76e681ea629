/*
 * Declares a component that can draw itself into a Compose composer with an integer flag.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;

import components.Component;

public interface ComposableSlot extends Component {
    void render(Composer composer, int i);
}
