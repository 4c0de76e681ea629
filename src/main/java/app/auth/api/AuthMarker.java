/*
 * An empty marker interface with no methods for implementers.
 */
package app.auth.api;

public interface AuthMarker {
}
