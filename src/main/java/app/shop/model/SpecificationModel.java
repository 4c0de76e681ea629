/*
 * Value class pairing a resource icon with a plain text. Equality and hashing cover both fields.
 */
package app.shop.model;

import my.beeline.hub.core.common.UiImage;
import my.beeline.hub.core.common.UiText;

public final class SpecificationModel {
    public final UiImage.Res icon;
    public final UiText.Plain text;

    public SpecificationModel(UiImage.Res res, UiText.Plain plain) {
        this.icon = res;
        this.text = plain;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpecificationModel)) {
            return false;
        }
        SpecificationModel specificationModel = (SpecificationModel) other;
        // The icon is compared with UiImage.Res.equals, and the text with UiText.Plain.equals.
        // Both must be non-null.
        return this.icon.equals(specificationModel.icon) && this.text.equals(specificationModel.text);
    }

    @Override
    public final int hashCode() {
        // The hash is the icon's resId times 31 plus the hash of the plain text. With resId 10
        // that is 310 plus the text hash.
        return this.text.getPlain().hashCode() + (this.icon.resId * 31);
    }

    @Override
    public final String toString() {
        return "SpecificationModel(icon=" + this.icon + ", text=" + this.text + ")";
    }
}
