/*
 * Empty final class with no fields or methods, so it holds no state and has no behavior.
 */
package app.superpower;

public final class Marker {
}
