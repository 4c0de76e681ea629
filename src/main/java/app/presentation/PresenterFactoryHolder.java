package app.presentation;

import devpanel.DefaultDevPanelComponent;
import app.ui.contract.SlotContentRenderer;
import components.ComponentContext2;

public interface PresenterFactoryHolder extends SlotContentRenderer {

    /**
     * Creates a DefaultDevPanelComponent from the given component context.
     */
    public interface Factory {
        DefaultDevPanelComponent create(ComponentContext2 componentContext2);
    }
}
