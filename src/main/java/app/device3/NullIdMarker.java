/*
 * IdMarker implementation with no members, for places that require an IdMarker.
 */
package app.device3;

public final class NullIdMarker implements IdMarker {
}
