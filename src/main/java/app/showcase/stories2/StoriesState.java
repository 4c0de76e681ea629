/*
 * Holds a list of story items; equality, hash code and text form all come from that list alone.
 */
package app.showcase.stories2;

import app.formatting.StringFormatter;

import java.util.ArrayList;

public final class StoriesState {

    public final ArrayList items;

    public StoriesState(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once. Otherwise another StoriesState is equal when the two
        // lists are equal, and a null items list on this object throws NullPointerException.
        if (this != other) {
            if (!(other instanceof StoriesState)) {
                return false;
            }
            if (!this.items.equals(((StoriesState) other).items)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.concat(new StringBuilder("Stories(items="), this.items, ")");
    }
}
