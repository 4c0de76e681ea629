/*
 * Marker interface extending base.Markers.Marker with no members of its own.
 */
package app.extras;

public interface ExtendedMarker extends base.Markers.Marker {
}
