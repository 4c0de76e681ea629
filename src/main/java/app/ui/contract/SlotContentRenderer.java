package app.ui.contract;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import my.beeline.hub.decompose.component.RenderableComponent;

/**
 * Draws slot content inside the caller's composition.
 */
public interface SlotContentRenderer extends RenderableComponent {
    /**
     * @brief Renders the slot content.
     * @param m The Modifier to apply to the rendered content.
     * @param composer The Compose Composer.
     * @param changed Flag indicating changes.
     */
    default void renderContent(Modifier m, Composer composer, int changed) {
        Render(m, composer, changed);
    }
}
