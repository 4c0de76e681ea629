/*
 * Value holder for a list of environments, with equality, hash code and text form all derived from
 * that list.
 */
package devpanel;

import app.formatting.StringFormatter;

import java.util.ArrayList;

public final class InvalidEnvironments {

    public final ArrayList environments;

    public InvalidEnvironments(ArrayList arrayList) {
        this.environments = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        // Two holders are equal when they are the same instance, or when the other is an
        // InvalidEnvironments whose list equals this one element by element.
        if (this != other) {
            return (other instanceof InvalidEnvironments) && this.environments.equals(((InvalidEnvironments) other).environments);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.environments.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Invalid(environments=");
        // Produces text such as Invalid(environments=[a, b]).
        return StringFormatter.concat(sb, this.environments, ")");
    }
}
