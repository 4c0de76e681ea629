/*
 * Declares an empty final class with no fields or methods.
 */
package app.intents;

public final class PlaceholderMarker {
}
