/*
 * Value holder for a list of message categories, with equality, hashing and text based on the list
 * contents.
 */
package messages;

import java.util.ArrayList;

public final class MessageCategories {
    public final ArrayList categories;

    public MessageCategories(ArrayList arrayList) {
        this.categories = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageCategories)) {
            return false;
        }
        MessageCategories messageCategories = (MessageCategories) obj;
        // Lists are equal when they have the same elements in the same order, so ordering matters
        // for equality and hashing.
        return this.categories.equals(messageCategories.categories);
    }

    @Override
    public final int hashCode() {
        return this.categories.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        ArrayList arrayList = this.categories;
        // Produces text such as MessageCategories(categories=[a, b]) using the list's own
        // toString.
        StringBuilder sb2 = new StringBuilder("MessageCategories(categories=");
        sb2.append(arrayList);
        sb2.append(")");
        return sb2.toString();
    }
}
