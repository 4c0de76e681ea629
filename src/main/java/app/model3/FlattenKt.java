/*
 * Gathers the identifiers of every ActionClickWrapper in the iterable into one HashSet, dropping
 * duplicates. An empty iterable yields an empty set.
 */
package app.model3;

import java.util.HashSet;

public final class FlattenKt {
    public static final HashSet flattenToSet(Iterable iterable) {
        HashSet hashSet = new HashSet();
        for (Object item : (Iterable) iterable) {
            ActionClickWrapper scope = (ActionClickWrapper) item;
            Iterable collection = scope.getIdentifiers();
            // Any single item with null identifiers makes the whole result null, discarding ids
            // already gathered.
            if (collection == null) {
                return null;
            }
            app.collections3.ListUtils2.addAllTo(collection, hashSet);
        }
        return hashSet;
    }
}
