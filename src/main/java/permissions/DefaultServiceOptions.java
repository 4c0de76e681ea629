/*
 * Builds the calls and internet service-option screens. Each lowercases the matching Permission
 * constant's name with the root locale and passes null as the second argument.
 */
package permissions;

import java.util.Locale;

import my.beeline.hub.navigation.BrariLiaScreen;

public final class DefaultServiceOptions implements ServiceOptions {

    @Override
    public final BrariLiaScreen callsOption() {
        return new BrariLiaScreen(Permission.CALLS.name().toLowerCase(Locale.ROOT), null);
    }

    @Override
    public final BrariLiaScreen internetOption() {
        return new BrariLiaScreen(Permission.INTERNET.name().toLowerCase(Locale.ROOT), null);
    }
}
