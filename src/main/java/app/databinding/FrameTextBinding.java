package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a frame layout and its text view.
 */
public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView textView;

    public FrameTextBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return this.frameLayout;
    }
}
