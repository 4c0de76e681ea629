/*
 * Click action that, when invoked, reports the item's environment together with the captured
 * endpoint through onItemSelected of the given DevPanelActions.
 */
package devpanel;

import app.endpoint.Endpoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.models.EnvironmentUiModel;

public final class ItemSelectAction implements Function0 {
    public final DevPanelActions callbacks;
    public final EnvironmentUiModel item;
    public final Endpoint variant;

    public ItemSelectAction(DevPanelActions devPanelActions, EnvironmentUiModel environmentUiModel, Endpoint endpoint) {
        this.callbacks = devPanelActions;
        this.item = environmentUiModel;
        this.variant = endpoint;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The environment is read from item at click time; the endpoint is the one captured at
        // construction.
        this.callbacks.onItemSelected(this.item.getValue(), this.variant);
        return Unit.INSTANCE;
    }
}
