/*
 * Exposes a redirect URL string and a start() call for an OAuth launch.
 */
package my.beeline.hub.feature.mobileid.api;

public interface OAuthLauncher {
    String redirectUrl();

    void start();
}
