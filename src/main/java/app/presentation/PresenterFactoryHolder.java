/*
 * A SlotContentRenderer whose nested Factory builds a DefaultDevPanelComponent from a
 * ComponentContext.
 */
package app.presentation;

import devpanel.DefaultDevPanelComponent;
import app.ui.contract.SlotContentRenderer;
import com.arkivanov.decompose.ComponentContext;

public interface PresenterFactoryHolder extends SlotContentRenderer {

    public interface Factory {
        DefaultDevPanelComponent create(ComponentContext componentContext2);
    }
}
