/*
 * Dismisses the owning popup when D-pad centre, space, enter or numpad enter is released, and
 * consumes that event. Key-down events and all other keys return false and pass through.
 */
package app.tooltip;

import android.view.KeyEvent;
import android.view.View;

public final class KeyDismissListener implements View.OnKeyListener {
    public final PopupController popup;

    public KeyDismissListener(PopupController popupController) {
        this.popup = popupController;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || (keyCode != KeyEvent.KEYCODE_DPAD_CENTER && keyCode != KeyEvent.KEYCODE_SPACE && keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER)) {
            return false;
        }
        this.popup.dismiss();
        return true;
    }
}
