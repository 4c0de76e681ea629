/*
 * Holds two FrameLayouts and a Toolbar supplied by the caller; getRoot returns the header layout,
 * and no lookup happens here.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarFrameBinding(@NonNull FrameLayout headerLayout, @NonNull FrameLayout contentLayout, @NonNull Toolbar toolbar) {
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return this.headerLayout;
    }
}
