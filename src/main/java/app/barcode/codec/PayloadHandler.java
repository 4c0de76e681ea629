package app.barcode.codec;

/**
 * A handler for payloads.
 */
public interface PayloadHandler {

    void handle(Payload payload);
}
