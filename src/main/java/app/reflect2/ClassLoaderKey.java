/*
 * Map key for a class loader that does not keep the loader alive.
 */
package app.reflect2;

import java.lang.ref.WeakReference;

public final class ClassLoaderKey {
    public final WeakReference<ClassLoader> loaderRef;
    public final int hash;

    public ClassLoaderKey(ClassLoader loader) {
        this.loaderRef = new WeakReference(loader);
        // The hash is taken once from the loader's identity, so it stays the same after the loader
        // is collected.
        this.hash = System.identityHashCode(loader);
    }

    public boolean equals(Object other) {
        if (other instanceof ClassLoaderKey) {
            // Compares the two loaders by identity, and once both referents are cleared the two
            // keys compare equal.
            return this.loaderRef.get() == ((ClassLoaderKey)other).loaderRef.get();
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.hash;
    }

    public String toString() {
        ClassLoader loader = this.loaderRef.get();
        if (loader != null) {
            String text = loader.toString();
            if (text != null) {
                return text;
            }
        }

        // Returned when the loader has been collected or its toString returned null.
        return "<null>";
    }
}
