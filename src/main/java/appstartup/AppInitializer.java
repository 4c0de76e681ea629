/*
 * Runs startup initializers once each through a lazily created shared instance.
 * discoverAndInitialize collects the classes named by bundle keys whose value matches a marker
 * string and that implement Initializer, then passes each one to doInitialize. That method builds
 * the initializer reflectively, creates its dependencies first by recursion, and caches each
 * result in initializedValues, while a shared in-progress set catches dependency cycles.
 */
package appstartup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Guards only the first creation; later getInstance calls read the volatile field without
     * locking.
     */
    public static final Object lock = new Object();
    public static volatile AppInitializer instance;
    public final Context context;
    public final HashSet discoveredInitializers;
    public final HashMap initializedValues;

    public AppInitializer(Context context) {
        this.context = context.getApplicationContext();
        this.discoveredInitializers = new HashSet();
        this.initializedValues = new HashMap();
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance; the first caller's context is the one kept.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle bundle) {
        // Marker value that identifies initializer entries in the metadata bundle
        String string = this.context.getString(2132017258);
        // A null bundle initializes nothing.
        if (bundle != null) {
            try {
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    HashSet discovered = this.discoveredInitializers;
                    if (!hasNext) {
                        Iterator discoveredIterator = discovered.iterator();
                        while (discoveredIterator.hasNext()) {
                            doInitialize((Class) discoveredIterator.next(), hashSet);
                        }
                        return;
                    }
                    String str = (String) it.next();
                    // Keys whose value differs from the marker are skipped; a matched name with no
                    // loadable class aborts startup as a StartupException.
                    if (string.equals(bundle.getString(str, (String) null))) {
                        Class<?> cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            discovered.add(cls);
                        }
                    }
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object doInitialize(Class cls, HashSet hashSet) {
        Object obj;
        boolean tracingEnabled = U4.a_2.e();
        try {
            if (tracingEnabled) {
                U4.a_2.b(cls.getSimpleName());
            }
            boolean contains = hashSet.contains(cls);
            HashMap hashMap = this.initializedValues;
            // The in-progress check comes before the cache, so cycles fail: if A needs B and B
            // needs A, A enters the set, then B, then A is seen again and the cycle error is
            // thrown, reaching the caller wrapped in StartupException by the catch around the
            // recursion.
            if (!contains) {
                if (!hashMap.containsKey(cls)) {
                    hashSet.add(cls);
                    try {
                        Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        List<Class<? extends Initializer<?>>> dependencies = initializer.getDependencies();
                        if (!dependencies.isEmpty()) {
                            for (Class dependency : dependencies) {
                                if (!hashMap.containsKey(dependency)) {
                                    doInitialize(dependency, hashSet);
                                }
                            }
                        }
                        // create runs only after every uncached dependency exists, and the class
                        // leaves the in-progress set only on success.
                        obj = initializer.create(this.context);
                        hashSet.remove(cls);
                        hashMap.put(cls, obj);
                    } catch (Throwable th) {
                        throw new StartupException(th);
                    }
                } else {
                    obj = hashMap.get(cls);
                }
                return obj;
            }
            throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[]{cls.getName()}));
        } finally {
            Trace.endSection();
        }
    }
}
