/*
 * Exposes one shared, stateless instance through INSTANCE and nothing else.
 */
package app.mapping.product;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
}
