/*
 * Empty marker interface; FallbackResolver takes an implementation in its constructor.
 */
package app.device3;

public interface IdMarker {
}
