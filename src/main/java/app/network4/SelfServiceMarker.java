package app.network4;

/**
 * Маркерный интерфейс.
 */
public interface SelfServiceMarker {
}
