/*
 * Value type pairing an integer id with a name; equality, hashing and toString all use both
 * fields.
 */
package app.country;

public final class Country2 {
    public final int id;
    public final String name;

    public Country2(int i, String str) {
        this.id = i;
        this.name = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Country2) {
                Country2 other = (Country2) obj;
                // Two countries are equal only when both id and name match, so the same name under
                // another id is a different value.
                return this.id == other.id && this.name.equals(other.name);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 with name "x" gives 120 + 31 = 151; name must be non-null here and in
        // equals.
        return this.name.hashCode() + (this.id * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Country(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
