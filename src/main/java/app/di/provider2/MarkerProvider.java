/*
 * Implements MarkerHolder and declares no fields or methods of its own.
 */
package app.di.provider2;

import app.di30.MarkerHolder;

public final class MarkerProvider implements MarkerHolder {
}
