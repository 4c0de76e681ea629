/*
 * Value holder for a list of feed items. Equality, hash code and text form all derive from that
 * list.
 */
package app.newsfeed;

import app.formatting.StringFormatter;

import java.util.ArrayList;

public final class NewsFeedItemList {
    /**
     * Stored as passed in, without copying, so later edits to the list change equals and hashCode
     * results.
     */
    public final ArrayList items;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // A null or foreign object fails instanceof and returns false. Otherwise the lists are
            // compared element by element.
            return (obj instanceof NewsFeedItemList) && this.items.equals(((NewsFeedItemList) obj).items);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return StringFormatter.concat(new StringBuilder("NewsFeedItemList(items="), this.items, ")");
    }

    public NewsFeedItemList(ArrayList arrayList) {
        this.items = arrayList;
    }
}
