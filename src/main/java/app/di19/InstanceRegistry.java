/*
 * Bundles a ModuleSource and a scope object with a map from InstanceKey to InstanceEntry. Module
 * and scope are fixed at construction, and each registry starts with its own empty
 * ConcurrentHashMap, which rejects null keys and values.
 */
package app.di19;

import app.instances.InstanceEntry;
import app.keys.InstanceKey;
import app.module.ModuleSource;

import java.util.concurrent.ConcurrentHashMap;

public final class InstanceRegistry {
   public final ModuleSource module;
   public final AddAccountClickListener scope;
   public final ConcurrentHashMap<InstanceKey, InstanceEntry> instances;

   public InstanceRegistry(ModuleSource module, AddAccountClickListener scope) {
      this.module = module;
      this.scope = scope;
      this.instances = new ConcurrentHashMap<>();
   }
}
