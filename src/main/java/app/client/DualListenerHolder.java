/*
 * Pairs a SearchResultSource with a Clock in two public final fields, both fixed when the holder
 * is built.
 */
package app.client;

import app.domain.repository.SearchResultSource;
import screens.Clock;

public final class DualListenerHolder {
  public final SearchResultSource client;
  public final Clock listener;

  public DualListenerHolder(SearchResultSource searchResultSource, Clock clock) {
    this.client = searchResultSource;
    this.listener = clock;
  }
}
