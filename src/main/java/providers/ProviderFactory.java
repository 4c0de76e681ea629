/*
 * Builds a new DefaultDevPanelComponent on every create call, pairing the given component context
 * with the one set of dependencies captured at construction.
 */
package providers;

import app.presentation.PresenterFactoryHolder;
import com.arkivanov.decompose.ComponentContext;
import devpanel.DefaultDevPanelComponent;
import devpanel.DevPanelViewModel;

public final class ProviderFactory implements PresenterFactoryHolder.Factory {
   public final DevPanelViewModel.Dependencies dependencies;

   public ProviderFactory(DevPanelViewModel.Dependencies dependencies) {
      this.dependencies = dependencies;
   }

   @Override
   public final DefaultDevPanelComponent create(final ComponentContext componentContext) {
      return new DefaultDevPanelComponent(componentContext, this.dependencies);
   }
}
