/*
 * Builds a new ApplicationSettingsComponent on each create call from the given ComponentContext
 * and DispatchingAction, plus the dependency bundle this factory was constructed with. That one
 * bundle is shared by every component it makes.
 */
package settings3;

import agreement.compose.DispatchingAction;
import feature.components.SettingsComponent2.SettingsScreenFactory;
import com.arkivanov.decompose.ComponentContext;

public final class SettingsViewModelProvider implements SettingsScreenFactory {
    public final SettingsViewModel.SettingsViewModelDependencies dependencies;

    public SettingsViewModelProvider(SettingsViewModel.SettingsViewModelDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final ApplicationSettingsComponent create(ComponentContext componentContext, DispatchingAction dispatchingAction) {
        return new ApplicationSettingsComponent(componentContext, dependencies, dispatchingAction);
    }
}
