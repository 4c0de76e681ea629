package provider2;

import app.superpower.model.CardLayoutType;

/**
 * Gives the card layout type for a model.
 */
public interface TypeProvider {
    CardLayoutType getType();
}
