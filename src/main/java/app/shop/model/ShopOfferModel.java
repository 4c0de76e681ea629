/*
 * Value class pairing a title and a description as UiText.Plain. Equality and hashing are defined
 * over both fields.
 */
package app.shop.model;

import my.beeline.hub.core.common.UiText;

public final class ShopOfferModel {
    public final UiText.Plain title;
    public final UiText.Plain description;

    public ShopOfferModel(UiText.Plain title, UiText.Plain description) {
        this.title = title;
        this.description = description;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopOfferModel)) {
            return false;
        }
        ShopOfferModel shopOfferModel = (ShopOfferModel) other;
        // Both fields must be non-null, because equals calls title.equals and the comparison
        // dereferences them.
        return this.title.equals(shopOfferModel.title) && this.description.equals(shopOfferModel.description);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of the title's plain text plus the hash of the
        // description's plain text. For example, hashes 2 and 5 give 67.
        return this.description.getPlain().hashCode() + (this.title.getPlain().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ShopOfferModel(title=" + this.title + ", description=" + this.description + ")";
    }
}
