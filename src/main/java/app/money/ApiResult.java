package app.money;

// Marker interface.
public interface ApiResult<T> {}
