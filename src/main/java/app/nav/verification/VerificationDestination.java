/*
 * Pairs navController with composable content under a route and produces HandlerEntry destinations
 * from them.
 */
package app.nav.verification;

import androidx.navigation.NavDestination;

public final class VerificationDestination extends r4.t_2 {
    public final L0.b_2 content;
    public final AddAccountClickListener navController;

    public VerificationDestination(AddAccountClickListener navController, String route, L0.b_2 content) {
        super(navController, route);
        this.navController = navController;
        this.content = content;
    }

    @Override
    public final NavDestination a() {
        // Casts the superclass result, so anything other than a HandlerEntry throws
        // ClassCastException.
        return (AddAccountClickListener.HandlerEntry) super.a();
    }

    @Override
    public final NavDestination b() {
        // Creates a fresh HandlerEntry on each call, carrying navController and content.
        return new AddAccountClickListener.HandlerEntry(this.navController, this.content);
    }
}
