/*
 * Declares Action2, an extension of SlotContentRenderer, with a nested Command type and an empty
 * Marker interface. The one Command case shown, CloseAction, is a singleton.
 */
package ui.action;

import app.ui.contract.SlotContentRenderer;

public interface Action2 extends SlotContentRenderer {

  interface Command {

    /**
     * Any two CloseAction values are equal, and the constant hash code and the "Close" string keep
     * hashCode and toString consistent with that.
     */
    final class CloseAction implements Command {
      public static final Action2.Command.CloseAction instance = new Action2.Command.CloseAction();

      @Override
      public final boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        if (!(other instanceof Action2.Command.CloseAction)) {
          return false;
        }
        return true;
      }

      @Override
      public final int hashCode() {
        return 865165013;
      }

      @Override
      public final String toString() {
        return "Close";
      }
    }
  }

  interface Marker {
  }
}
