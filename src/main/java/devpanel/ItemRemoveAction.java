/*
 * Click action that, when invoked, reports the item's environment together with a predefined
 * endpoint through onItemSelected of the given DevPanelActions.
 */
package devpanel;

import app.endpoint.Endpoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.models.EnvironmentUiModel;

public final class ItemRemoveAction implements Function0 {
    public final DevPanelActions callbacks;
    public final EnvironmentUiModel item;
    public final Endpoint.PredefinedEndpoint variant;

    public ItemRemoveAction(DevPanelActions devPanelActions, EnvironmentUiModel environmentUiModel, Endpoint.PredefinedEndpoint predefinedEndpoint) {
        this.callbacks = devPanelActions;
        this.item = environmentUiModel;
        this.variant = predefinedEndpoint;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The environment is taken from item when the click happens.
        this.callbacks.onItemSelected(this.item.getValue(), this.variant);
        return Unit.INSTANCE;
    }
}
