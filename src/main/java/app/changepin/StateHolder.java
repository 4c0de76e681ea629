package app.changepin;

import app.pin3.ChangePinScreen;

/**
 * Exposes the current change-PIN screen state.
 */
public interface StateHolder {
    ChangePinScreen getState();

}
