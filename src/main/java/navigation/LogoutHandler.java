/*
 * A single hook that logs the user out when called.
 */
package navigation;

public interface LogoutHandler {
    void logout();
}
