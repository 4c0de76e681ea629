/*
 * Holds a single FrameLayout supplied by the caller, which is both the bound view and the root.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;

    public FrameContentBinding(@NonNull FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return this.frameLayout;
    }
}
