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
     * Any use as a hash key, such as in a HashMap or HashSet, throws.
     */
    @Override
    public final int hashCode() {
        // The absent event cannot be hashed.
        throw new NullPointerException();
    }

    @Override
    public final String toString() {
        return "Error(event=null)";
    }
}
