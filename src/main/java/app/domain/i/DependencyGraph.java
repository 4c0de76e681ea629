/*
 * Orders objects so that each comes after what it depends on, using a map from an object to the
 * list of its dependencies. visit walks depth-first and appends a node to the visited list only
 * after all its dependencies. The set tracks the current path, and meeting a node already on it
 * throws. The other constructor only stores injected objects in the same fields.
 */
package app.domain.i;

import android.content.Context;

import androidx.collection.f0_2;

import java.util.ArrayList;
import java.util.HashSet;

import pools.BoundedCache;

import app.domain.repository.EventDefinitionO;
import app.domain.repository.Refresher;

import app.domain.settings.ProfileManager;

import local.ScreenDefinitionE;

import referral.ReferralRepository;

public final class DependencyGraph {
    public final Object cache;
    public final Object dependencyMap;
    public final Object sorted;
    public final Object visiting;

    public DependencyGraph(Context appContext, ScreenDefinitionE daggerComponentHolder, ReferralRepository tiffinContainerRegistry, EventDefinitionO widgetComponentHolder, Refresher reactiveProfileStore, ProfileManager prefs) {
        cache = daggerComponentHolder;
        dependencyMap = tiffinContainerRegistry;
        sorted = widgetComponentHolder;
        visiting = reactiveProfileStore;
    }

    public DependencyGraph() {
        cache = new BoundedCache(10);
        dependencyMap = new f0_2();
        sorted = new ArrayList();
        visiting = new HashSet();
    }

    public void visit(Object container, ArrayList visited, HashSet visiting2) {
        if (visited.contains(container)) {
            return;
        }
        // On the path but not yet finished means the walk reached it again through its own
        // dependencies, as in A→B→A.
        if (visiting2.contains(container)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting2.add(container);

        ArrayList arrayList = (ArrayList) ((f0_2) dependencyMap).get(container);

        if (arrayList != null) {
            int size = arrayList.size();

            for (int i = 0; i < size; i++) {
                visit(arrayList.get(i), visited, visiting2);
            }
        }

        visiting2.remove(container);
        visited.add(container);
    }
}
