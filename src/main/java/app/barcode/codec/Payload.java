package app.barcode.codec;

/**
 * Marker interface for a payload.
 */
public interface Payload {}
