/*
 * Registers one model, PayViewServiceModel, with PayViewHolder and its integer through the same
 * pair of index-aligned overrides used by other ViewHolderFactory modules.
 */
package feature.modules;

import factory.ViewHolderFactory;

import app.display.DisplayItem;
import app.display.DisplayViewHolder;

import kotlin.Pair;

import payment2.PayViewHolder;

public final class ServiceFeatureModule extends ViewHolderFactory {
    @Override
    public final Class<? extends DisplayItem>[] getViewTypes() {
        // Must stay aligned with getViewHolderEntries so the model and holder are paired.
        return new Class[]{PayViewHolder.PayViewServiceModel.class};
    }

    @Override
    public final Pair<Class<? extends DisplayViewHolder>, Integer>[] getViewHolderEntries() {
        // This single pair sits at index 0, matching the only model returned by getViewTypes.
        return new Pair[]{new Pair<>(PayViewHolder.class, 2131558826)};
    }

    public ServiceFeatureModule(int id) {
        super();
    }
}
