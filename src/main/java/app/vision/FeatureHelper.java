/*
 * Empty final class with no fields or methods.
 */
package app.vision;

public final class FeatureHelper {
}
