/*
 * List iterator over one element: next moves the index up by one and previous down by one, and
 * each returns the same stored element once the inherited hasNext or hasPrevious check passes.
 */
package util.vector;

import util.iteration.IndexedListIterator;

import java.util.NoSuchElementException;

public final class SingleElementIterator<E> extends IndexedListIterator {
   public final E element;

   public SingleElementIterator(int position, Object element) {
      super(position, 1, 1);
      this.element = (E) element;
   }

   @Override
   public E next() {
      if (!this.hasNext()) throw new NoSuchElementException();
      this.index += 1;
      return this.element;
   }

   @Override
   public E previous() {
      if (!this.hasPrevious()) throw new NoSuchElementException();
      this.index -= 1;
      return this.element;
   }
}
