package app.source;

import header.domain.WeldeTecAccountsContinuation;

/**
 * Contract for loading fixed-internet account pages as a suspend call.
 */
public interface PageFetcher {
    Object fetch(String tariffId, boolean itemId, WeldeTecAccountsContinuation continuation);
}
