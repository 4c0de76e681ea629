/*
 * Key extractor that returns an entry's id field, boxed as Integer, for the id index.
 */
package app.cache2;

import resource.ResourceEntry;

public final class IntKeyFunction implements Index.KeyExtractor<Integer> {

  @Override
  public Integer extract(ResourceEntry entry) {
    return entry.id;
  }
}
