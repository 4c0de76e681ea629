/*
 * Click action that, when invoked, passes the ThemeMode taken from its ThemeUiModel to the
 * DevPanelListener supplied at construction.
 */
package devpanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.models.ThemeUiModel;

public final class EnvironmentChangeAction implements Function0 {
    public final ThemeUiModel change;
    public final DevPanelListener listener;

    public EnvironmentChangeAction(DevPanelListener devPanelListener, ThemeUiModel themeUiModel) {
        this.listener = devPanelListener;
        this.change = themeUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The value is read at click time, not at construction.
        this.listener.onEnvironmentChanged(this.change.getValue());
        return Unit.INSTANCE;
    }
}
