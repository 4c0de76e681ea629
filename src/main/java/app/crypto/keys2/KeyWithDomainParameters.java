/*
 * Type for keys that return their domain parameters.
 */
package app.crypto.keys2;

public interface KeyWithDomainParameters {
    DomainParameters getParameters();
}
