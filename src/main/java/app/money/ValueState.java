package app.money;

// Marker interface.
public interface ValueState<T> {}
