package app.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import layoutbinding.LayoutBinding;

public final class FrameTextBinding implements LayoutBinding {
    public final FrameLayout deleteAccountLayout;

    public final TextView tvDelete;

    /**
     * Holds the container layout and the text view inside it.
     */
    public FrameTextBinding(
            FrameLayout deleteAccountLayout,
            TextView tvDelete) {
        this.deleteAccountLayout = deleteAccountLayout;
        this.tvDelete = tvDelete;
    }
}
