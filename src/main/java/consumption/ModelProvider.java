package consumption;

import app.dorleren.ui.DorleRenScreenFactory;

/**
 * Supplies the factory for the B2B galravel screen.
 */
public interface ModelProvider {
    DorleRenScreenFactory getModel();
}
