/*
 * Supplies the change-PIN screen through the StateHolder interface, building a new ChangePinScreen
 * object on every getState call.
 */
package app.di16;

import app.changepin.StateHolder;
import app.pin3.ChangePinScreen;

public final class ScreenFactory implements StateHolder<ChangePinScreen> {

  @Override
  public final ChangePinScreen getState() {
    return new ChangePinScreen();
  }
}
