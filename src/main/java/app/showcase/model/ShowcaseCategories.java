/*
 * Value holder for a list of showcase sections; equality, hash code and text form all delegate to
 * that list, so two instances holding equal lists compare equal.
 */
package app.showcase.model;

import app.formatting.StringFormatter;

import java.util.List;

public final class ShowcaseCategories {
    public final List<? extends ShowcaseSection> items;

    public ShowcaseCategories(List<? extends ShowcaseSection> items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowcaseCategories)) {
            return false;
        }
        ShowcaseCategories that = (ShowcaseCategories) other;
        // Uses the list's own equals, so element order matters under the List contract. A null
        // items throws NullPointerException here and in hashCode.
        return this.items.equals(that.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(new StringBuilder("ShowcaseCategories(items="), this.items, ")");
    }
}
