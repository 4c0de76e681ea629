/*
 * Final class without fields that replaces Object's equals and hashCode with its own final
 * overrides.
 */
package app.barcode.codec;

public final class EqualityHolder1 {
    @Override
    public final boolean equals(Object obj) {
        // Always fails.
        throw null;
    }

    @Override
    public final int hashCode() {
        // Always fails.
        throw null;
    }
}
