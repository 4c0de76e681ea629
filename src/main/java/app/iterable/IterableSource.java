/*
 * Sequence contract: anything that can hand out an Iterator of T.
 */
package app.iterable;

import java.util.Iterator;

public interface IterableSource<T> {
    Iterator<T> iterator();
}
