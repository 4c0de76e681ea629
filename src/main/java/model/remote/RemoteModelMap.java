/*
 * Builds a class-to-provider map from a set of entries. Every put uses the same key, so at most
 * one mapping survives, and it comes from the entry the set yields last. An empty set leaves the
 * map empty.
 */
package model.remote;

import provider.ModelProvider;

import java.util.HashMap;
import java.util.Set;

public final class RemoteModelMap {

    public final HashMap modelsByType = new HashMap<Class, ModelProvider>();

    public RemoteModelMap(Set<ModelEntry> entries) {
        for (ModelEntry entry : entries) {
            // Every entry is registered under the RemoteModel class.
            modelsByType.put(RemoteModel.class, entry.modelBase);
        }
    }

    public static final class ModelEntry {

        public final ModelProvider modelBase;

        public ModelEntry(ModelProvider x) {
            this.modelBase = x;
        }
    }
}
