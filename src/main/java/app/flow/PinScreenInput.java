/*
 * Holds a single Haptics value, stored as pinState and fixed at construction.
 */
package app.flow;

import app.haptics.Haptics;

public final class PinScreenInput {
   public final Haptics pinState;

   public PinScreenInput(Haptics pinState) {
      this.pinState = pinState;
   }
}
