/*
 * Immutable snapshot of four network flags with value-based equality, hashing and toString; two
 * snapshots are equal exactly when all four flags match.
 */
package app.work.constraints;

import app.platform.compat.StringHelper;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * Argument order is connected, validated, metered, not-roaming, which differs from the field
     * order above; swapping two booleans still compiles.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) obj;
        return this.isConnected == other.isConnected &&
                this.isValidated == other.isValidated &&
                this.isMetered == other.isMetered &&
                this.isNotRoaming == other.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Folds the flags as a base-31 polynomial, using 1231 for true and 1237 for false; with
        // all four flags false the result is 38079808.
        return (((((this.isConnected ? 1231 : 1237) * 31) + (this.isValidated ? 1231 : 1237)) * 31)
                + (this.isMetered ? 1231 : 1237)) * 31 + (this.isNotRoaming ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkState(isConnected=");
        sb.append(this.isConnected);
        sb.append(", isValidated=");
        sb.append(this.isValidated);
        sb.append(", isMetered=");
        sb.append(this.isMetered);
        sb.append(", isNotRoaming=");
        // The last flag and the closing character go to StringHelper.finish, whose return value
        // becomes the result.
        return StringHelper.finish(sb, this.isNotRoaming, ')');
    }
}
