/*
 * Creates a DefaultB2BRoamingComponent for each ComponentContext it receives, passing along the
 * same Dependencies object every time. All components built by one factory therefore share those
 * collaborators.
 */
package roaming.ui;

import com.arkivanov.decompose.ComponentContext;
import roaming.ConnectedServicesContract;

public final class RoamingViewModelFactory implements ConnectedServicesContract.ConnectedServiceMapper {
    public final RoamingViewModel.Dependencies dependencies;

    public RoamingViewModelFactory(RoamingViewModel.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final DefaultB2BRoamingComponent create(ComponentContext componentContext) {
        return new DefaultB2BRoamingComponent(componentContext, dependencies);
    }
}
