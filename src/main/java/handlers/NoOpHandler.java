/*
 * An empty implementation of the SelfServiceMarker interface that holds no state and adds no
 * behavior.
 */
package handlers;

import app.network4.SelfServiceMarker;

public final class NoOpHandler implements SelfServiceMarker {
}
