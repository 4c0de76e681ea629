/*
 * Holds one OfflineSource in a public final field, set once at construction.
 */
package app.client;

import app.domain.repository.OfflineSource;

public final class ApiHolder {
  public final OfflineSource api;

  public ApiHolder(OfflineSource offlineSource) {
    this.api = offlineSource;
  }
}
