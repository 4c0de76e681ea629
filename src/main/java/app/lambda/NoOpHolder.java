/*
 * Stateless singleton; INSTANCE is the key ComposeDelegateNode passes to
 * RemoteConfigHolder.visitWithKey.
 */
package app.lambda;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
