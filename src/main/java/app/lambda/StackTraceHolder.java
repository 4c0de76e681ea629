/*
 * Shared zero-length array; having no elements, it can be reused freely.
 */
package app.lambda;

public final class StackTraceHolder {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
