/*
 * Marker interface with no members.
 */
package app.reflect2;

public interface KotlinMarker {
}
