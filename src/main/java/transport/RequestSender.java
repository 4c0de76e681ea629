package transport;

import seb.validation.b_2;

/**
 * Simple request sender
 */
public interface RequestSender {
    /**
     * Sends a check for number, provider and method; cont carries the result.
     */
    Object send(String number, String provider, String method, b_2 cont);
}
