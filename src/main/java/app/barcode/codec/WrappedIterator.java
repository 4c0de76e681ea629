/*
 * Iterates a WrappedList's collection and detects when the owner switches to a different
 * collection. Each constructor snapshots the owner's current collection. hasNext and next first
 * let the owner refresh, then throw ConcurrentModificationException if the owner's collection is
 * no longer that same object.
 */
package app.barcode.codec;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class WrappedIterator
    implements Iterator
{

    public final Iterator iterator;
    public final WrappedList owner;
    public final Collection collection;

    public WrappedIterator(WrappedList wrappedlist)
    {
        owner = wrappedlist;
        collection = wrappedlist.collection;
        if (collection instanceof List)
        {
            iterator = ((List)collection).listIterator();
        } else
        {
            iterator = collection.iterator();
        }
    }

    public WrappedIterator(WrappedList wrappedlist, ListIterator listiterator)
    {
        owner = wrappedlist;
        collection = wrappedlist.collection;
        iterator = listiterator;
    }

    public final void checkForComodification()
    {
        owner.refreshIfEmpty();
        // The comparison is by identity, so an equal but different collection still counts as a
        // change.
        if (owner.collection != collection)
        {
            throw new ConcurrentModificationException();
        } else
        {
            return;
        }
    }

    public final boolean hasNext()
    {
        checkForComodification();
        return iterator.hasNext();
    }

    public final Object next()
    {
        checkForComodification();
        return iterator.next();
    }

    public final void remove()
    {
        // Unlike hasNext and next, removal skips the identity check before deleting through the
        // underlying iterator.
        iterator.remove();
        owner.ancestor.getClass();
        owner.removeIfEmpty();
    }
}
