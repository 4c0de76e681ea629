/*
 * Clears the text field's gesture previews when a cancellation signal fires. Both the selection
 * preview and the deletion preview of the session's layout state are reset to TextRange.ZERO. If
 * the session or its layout state is null, the reset is skipped.
 */
package app.text.input;

import androidx.compose.ui.text.TextRange;

import android.os.CancellationSignal;

import textfield.TextLayoutState;

import session.TextInputSession;

public final class CancelSessionListener implements CancellationSignal.OnCancelListener {

    public final TextInputSession session;

    public CancelSessionListener(TextInputSession textInputSession) {
        this.session = textInputSession;
    }

    @Override
    public final void onCancel() {
        TextLayoutState textLayoutState;
        TextInputSession sessionC = this.session;
        if (sessionC != null && (textLayoutState = sessionC.layoutState) != null) {
            textLayoutState.setSelectionPreview(TextRange.ZERO);
        }
        // The session's layoutState is read a second time, so a layout state that appears between
        // the two steps still gets its deletion preview cleared.
        TextInputSession sessionC2 = this.session;
        if (sessionC2 != null && (textLayoutState = sessionC2.layoutState) != null) {
            textLayoutState.setDeletionPreview(TextRange.ZERO);
        }
    }
}
