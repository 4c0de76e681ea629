/*
 * Empty sub-interface of Marker; implementing it only tags a type.
 */
package app.alias;

public interface AliasMarker extends Marker {
}
