/*
 * Empty interface with no members, so implementing it only tags a type.
 */
package app.di30;

public interface FeatureMarker {
}
