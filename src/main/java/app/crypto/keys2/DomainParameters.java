/*
 * Empty marker type for the domain parameters that keys return.
 */
package app.crypto.keys2;

public interface DomainParameters {
}
