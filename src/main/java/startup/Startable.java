/*
 * Declares the single start hook; any implementation may throw KoinAppAlreadyStartedException.
 */
package startup;

import org.koin.core.error.KoinAppAlreadyStartedException;

public interface Startable {
    void start() throws KoinAppAlreadyStartedException;
}
