/*
 * A single TypeProvider that always reports the UNKNOWN card layout type.
 */
package provider2;

import app.superpower.model.CardLayoutType;

public final class UnknownTypeProvider implements TypeProvider {

    public static final UnknownTypeProvider INSTANCE = new UnknownTypeProvider();

    @Override
    public CardLayoutType getType() {
        return CardLayoutType.UNKNOWN;
    }
}
