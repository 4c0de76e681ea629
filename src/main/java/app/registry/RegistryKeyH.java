/*
 * Final class overriding both equals and hashCode, so neither comes from Object.
 */
package app.registry;

public final class RegistryKeyH {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
