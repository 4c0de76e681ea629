/*
 * Inflates the root_frame layout into a frame without attaching it to the parent and wraps that
 * frame as a view binding.
 */
package app.databinding;

import my.beeline.hub.R;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class RootFrameBinding implements ViewBinding {
    public final FrameLayout root;

    public RootFrameBinding(FrameLayout root) {
        this.root = root;
    }

    public static RootFrameBinding inflate(LayoutInflater inflater, ViewGroup group) {
        // Passing false means the parent only supplies layout parameters; the caller must add the
        // view itself.
        View view = inflater.inflate(R.layout.root_frame, group, false);
        // A null result is reported as a NullPointerException naming rootView instead of being
        // wrapped as a null root.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new RootFrameBinding((FrameLayout) view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.root;
    }
}
