/*
 * Declares auth start, expiry, logout and two authorization state queries.
 */
package auth;

public interface AuthManager {
    void auth();

    void expireAuth();

    void expireAuthLogin();

    boolean isAuthorized();

    boolean isLogined();

    void logout();
}
