package app.ui.contract;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

/**
 * Draws slot content inside the caller's composition.
 */
public interface SlotContentRenderer {
    /**
     * @brief Renders the slot content.
     * @param m The Modifier to apply to the rendered content.
     * @param composer The Compose Composer.
     * @param changed Flag indicating changes.
     */
    void renderContent(Modifier m, Composer composer, int changed);
}
