/*
 * Cleanup result for a disposable effect, chosen by kind. Kind 0 hides a PopupLayout, unregisters
 * it, detaches its global layout listener and removes it from the window manager; any other kind
 * removes a back-callback handle.
 */
package app.ui2;

import androidx.compose.runtime.DisposableEffectResult;
import app.ui.PopupRegistry;
import app.ui.back.BackCallbackHandle;

public final class PopupViewDisposer implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public PopupViewDisposer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0: {
                PopupLayout view = (PopupLayout) target;
                view.hide();

                // Unregister the view from PopupRegistry
                PopupRegistry.unregister(view, null);

                // Remove the on global layout listener
                view.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(view);
                // removeViewImmediate detaches the view before returning, so the popup is gone
                // from the window by the time dispose ends.
                view.windowManager.removeViewImmediate(view);
                break;
            }
            default: {
                BackCallbackHandle handle = (BackCallbackHandle) target;
                handle.remove();
                break;
            }
        }
    }
}
