package app.syritro;

/**
 * Three stateless singleton states, Failed, Loaded and Loading. None defines equals, so callers
 * compare them by identity with INSTANCE or by type.
 */
public abstract class FixOrderState {

    public static final class Failed extends FixOrderState {
        public static final Failed INSTANCE = new Failed();
    }

    public static final class Loaded extends FixOrderState {
        public static final Loaded INSTANCE = new Loaded();
    }

    public static final class Loading extends FixOrderState {
        public static final Loading INSTANCE = new Loading();
    }
}
