/*
 * Maps the key that the supplied extractor pulls from each entry to that entry, in a concurrent
 * map.
 */
package app.cache2;

import resource.ResourceEntry;

import java.util.concurrent.ConcurrentHashMap;

public final class Index<T> implements Indexable {

  public final ConcurrentHashMap entries = new ConcurrentHashMap();

  public final KeyExtractor<T> keyExtractor;

  public Index(KeyExtractor<T> keyExtractor) {
    this.keyExtractor = keyExtractor;
  }

  public void put(ResourceEntry resource) {
    // A later entry with the same key replaces the earlier one, and a null key or entry makes
    // ConcurrentHashMap throw NullPointerException.
    entries.put(keyExtractor.extract(resource), resource);
  }

  public interface KeyExtractor<T> {
    T extract(ResourceEntry resource);
  }
}
