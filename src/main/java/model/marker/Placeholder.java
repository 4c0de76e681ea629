/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package model.marker;

public final class Placeholder {
}
