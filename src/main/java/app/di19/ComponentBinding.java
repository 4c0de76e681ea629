/*
 * Pairs a Backend with an InstanceRegistry; both references are fixed at construction.
 */
package app.di19;

import app.backend.Backend;

public final class ComponentBinding {
   public final Backend backend;
   public final InstanceRegistry registry;

   public ComponentBinding(Backend backend, InstanceRegistry registry) {
      this.backend = backend;
      this.registry = registry;
   }
}
