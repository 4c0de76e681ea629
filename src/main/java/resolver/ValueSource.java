/*
 * Abstract type with two nested singleton subclasses, LocalSource and RemoteSource, each used
 * through its INSTANCE field.
 */
package resolver;

public abstract class ValueSource {
    public static final class LocalSource extends ValueSource {
        public static final LocalSource INSTANCE = new LocalSource();
    }

    public static final class RemoteSource extends ValueSource {
        public static final RemoteSource INSTANCE = new RemoteSource();
    }
}
