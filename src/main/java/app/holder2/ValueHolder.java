package app.holder2;

/**
 * Type the single-value holders are bound under ({@link ReferenceHolder}); no caller reads a member
 * through it.
 */
public interface ValueHolder {
}
