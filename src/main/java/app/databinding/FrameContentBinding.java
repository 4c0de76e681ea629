package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import binding.ViewBinding;

/**
 * Holds a single frame layout that is also the root.
 */
public final class FrameContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public FrameContentBinding(@NonNull FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

}
