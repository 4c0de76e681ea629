/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.flow;

public final class PostPinScreenUtils {
}
