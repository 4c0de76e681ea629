/*
 * Empty ValueState variant that marks success and carries no data.
 */
package app.money;

public final class Success<T> implements ValueState<T> {}
