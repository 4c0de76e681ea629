/*
 * Implements ElementFactory by building a new IdentificationScreen from the given uid and reset
 * flag on each call.
 */
package identification;

public final class DefaultElementFactory implements ElementFactory {
    @Override
    public final IdentificationScreen createElement(String uid, boolean forceReset) {
        return new IdentificationScreen(uid, forceReset);
    }
}
