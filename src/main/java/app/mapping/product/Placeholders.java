/*
 * Exposes one shared, stateless instance through INSTANCE and holds no fields.
 */
package app.mapping.product;

public final class Placeholders {
    public static final Placeholders INSTANCE = new Placeholders();
}
