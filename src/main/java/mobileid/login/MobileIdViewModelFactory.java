package mobileid.login;

import k6.c_2;

/**
 * Hands the same opener factory to every login screen state it builds.
 */
public final class MobileIdViewModelFactory implements LoginView.ViewModelFactory {
    public final ChromeTabOpenerFactory factory;

    public MobileIdViewModelFactory(ChromeTabOpenerFactory factory) {
        this.factory = factory;
    }

    @Override
    public final LoginScreenState create(c_2 context) {
        return new LoginScreenState(context, factory);
    }
}
