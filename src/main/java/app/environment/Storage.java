/*
 * Contract for saving and loading a string value keyed by an Environment2.
 */
package app.environment;

import app.endpoint.Environment2;

public interface Storage {
    void save(Environment2 c, String str);

    String load(Environment2 c);
}
