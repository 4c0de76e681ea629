/*
 * Sends a request identified by number, provider and method, resuming through a Kotlin
 * continuation.
 */
package transport;

import kotlin.coroutines.Continuation;

/**
 * Simple request sender
 */
public interface RequestSender {
    Object send(String number, String provider, String method, Continuation cont);
}
