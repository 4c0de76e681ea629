/*
 * Holds one CountSource in a public final field set at construction.
 */
package app.client;

import app.domain.repository.CountSource;

public final class ServiceHolder {
  public final CountSource client;

  public ServiceHolder(CountSource countSource) {
    this.client = countSource;
  }
}
