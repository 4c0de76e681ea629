package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.ViewBinding;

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

}
