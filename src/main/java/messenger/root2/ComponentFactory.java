/*
 * Creates messenger components. Each create call wraps the given component context together with
 * the dependencies captured at construction.
 */
package messenger.root2;

import com.arkivanov.decompose.DefaultComponentContext;
import messenger.root.MessengerViewModel;

public final class ComponentFactory implements MessengerComponent.MessengerComponentFactory {

    public final MessengerViewModel.MessengerDependencies pageArgs;

    public ComponentFactory(final MessengerViewModel.MessengerDependencies pageArgs) {
        this.pageArgs = pageArgs;
    }

    @Override
    public DefaultMessengerComponent create(final DefaultComponentContext componentContext) {
        // Every component built by this factory shares the same dependencies object.
        return new DefaultMessengerComponent(componentContext, pageArgs);
    }
}
