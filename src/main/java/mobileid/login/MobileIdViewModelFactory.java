/*
 * Adapts LoginView's view-model factory contract by building a LoginScreenState for each component
 * context. The same ChromeTabOpenerFactory is handed to every state it creates.
 */
package mobileid.login;

import com.arkivanov.decompose.ComponentContext;

public final class MobileIdViewModelFactory implements LoginView.ViewModelFactory {
    public final ChromeTabOpenerFactory factory;

    public MobileIdViewModelFactory(ChromeTabOpenerFactory factory) {
        this.factory = factory;
    }

    @Override
    public final LoginScreenState create(ComponentContext context) {
        return new LoginScreenState(context, factory);
    }
}
