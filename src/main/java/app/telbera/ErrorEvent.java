package app.telbera;

import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState;

/**
 * A state representing an error whose event is always absent.
 */
public final class ErrorEvent implements TelbeRaDetailsState {

    /**
     * All instances compare equal, since the event they carry is always null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorEvent)) {
            return false;
        }
        return true;
    }

    /**
     * All instances share the same hash, consistent with equals.
     */
    @Override
    public final int hashCode() {
        // The absent event hashes to zero.
        return 0;
    }

    @Override
    public final String toString() {
        return "Error(event=null)";
    }
}
