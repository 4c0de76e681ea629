/*
 * Builds a new DefaultB2BConnectedRoamingServiceDetailsComponent for each ComponentContext it is
 * given. Every component made by one factory shares the same dependencies object.
 */
package my.beeline.hub.feature.b2broaming.ui.connected;

import com.arkivanov.decompose.ComponentContext;

public final class ConnectedComponentFactory implements B2BConnectedRoamingServiceDetailsComponent.Factory {
    public final ConnectedRoamingViewModel.ConnectedRoamingDependencies dependencies;

    public ConnectedComponentFactory(ConnectedRoamingViewModel.ConnectedRoamingDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final DefaultB2BConnectedRoamingServiceDetailsComponent createViewModel(ComponentContext componentContext) {
        // No caching: a second call with another context yields a separate component.
        return new DefaultB2BConnectedRoamingServiceDetailsComponent(componentContext, this.dependencies);
    }
}
