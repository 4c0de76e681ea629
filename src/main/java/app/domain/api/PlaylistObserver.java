/*
 * Subtype of PlaylistCallback that adds no members of its own.
 */
package app.domain.api;

public interface PlaylistObserver extends PlaylistCallback {
}
