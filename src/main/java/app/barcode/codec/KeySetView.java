/*
 * Presents the keys of a map whose values are collections, and removals flow back into that map.
 * containsAll, equals and hashCode defer to the map's own key set. Iteration wraps the map's entry
 * iterator in EntryIterator.
 */
package app.barcode.codec;

import java.util.Collection;
import java.util.Iterator;

public final class KeySetView extends MapBasedCollection
{

    public KeySetView(BackingMap backingmap)
    {
        super(backingmap);
    }

    public final void clear()
    {
        // Removes one entry at a time through the iterator, so each removal goes through
        // EntryIterator rather than a bulk clear of the map.
        Iterator iterator = iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            iterator.next();
            iterator.remove();
        } while (true);
    }

    public final boolean containsAll(Collection collection)
    {
        return backingMap.keySet().containsAll(collection);
    }

    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        } else
        {
            return backingMap.keySet().equals(obj);
        }
    }

    public final int hashCode()
    {
        return backingMap.keySet().hashCode();
    }

    public final Iterator iterator()
    {
        Iterator iterator = backingMap.entrySet().iterator();
        return new EntryIterator(this, iterator);
    }

    // Removes the key with all of its values; true only if at least one value was removed.
    public final boolean remove(Object obj)
    {
        Collection collection = (Collection)backingMap.remove(obj);
        if (collection != null)
        {
            // Size is read before clear empties the collection. A key mapped to an empty
            // collection is still removed, but the method reports false.
            int size = collection.size();
            collection.clear();
            if (size > 0)
            {
                return true;
            }
        }
        return false;
    }
}
