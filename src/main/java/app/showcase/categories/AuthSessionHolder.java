/*
 * Wraps one AuthSession in a public final field set at construction.
 */
package app.showcase.categories;

public final class AuthSessionHolder {
    public final app.auth.api.AuthSession source;

    public AuthSessionHolder(app.auth.api.AuthSession source) {
        this.source = source;
    }
}
