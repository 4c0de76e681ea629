/*
 * Supplier interface whose single method provide() takes no arguments and returns an Object.
 */
package app.provider;

public interface Provider {
	Object provide();
}
