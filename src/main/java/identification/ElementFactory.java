/*
 * Creates an IdentificationScreen for a uid, with a flag that forces a reset.
 */
package identification;

public interface ElementFactory {
    IdentificationScreen createElement(String uid, boolean forceReset);
}
