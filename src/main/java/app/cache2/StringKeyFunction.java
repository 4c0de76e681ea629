/*
 * Key extractor that returns an entry's name field as the key for the name index.
 */
package app.cache2;

import resource.ResourceEntry;

public final class StringKeyFunction implements Index.KeyExtractor<String> {

  @Override
  public String extract(ResourceEntry entry) {
    return entry.name;
  }
}
