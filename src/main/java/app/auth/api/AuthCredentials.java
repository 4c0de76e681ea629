/*
 * Read-only access to a login and password, through two getters.
 */
package app.auth.api;

public interface AuthCredentials {
    String getLogin();

    String getPassword();
}
