package permissions;

import brarilia.ui.BrariLiaScreen;

/**
 * Builds a new screen on every call, so callers never share one instance.
 */
public final class DefaultServiceOptions implements ServiceOptions {

    @Override
    public final BrariLiaScreen callsOption() {
        // The screen is bound to the calls permission.
        return new BrariLiaScreen(Permission.CALLS);
    }

    @Override
    public final BrariLiaScreen internetOption() {
        // The screen is bound to the internet permission.
        return new BrariLiaScreen(Permission.INTERNET);
    }
}
