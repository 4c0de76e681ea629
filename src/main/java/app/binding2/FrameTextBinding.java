/*
 * Holds a frame layout and a text view from one layout; the frame layout is both a public field
 * and the root that getRoot() returns.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout deleteAccountLayout;

    public final TextView tvDelete;

    public FrameTextBinding(
            FrameLayout deleteAccountLayout,
            TextView tvDelete) {
        this.deleteAccountLayout = deleteAccountLayout;
        this.tvDelete = tvDelete;
    }

    @Override
    public FrameLayout getRoot() {
        return this.deleteAccountLayout;
    }
}
