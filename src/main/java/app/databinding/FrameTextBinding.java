/*
 * Binds a FrameLayout root and one text view inside it; bind finds the text view by id and throws
 * a NullPointerException naming that id when it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import app.R;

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

    /**
     * Binds an inflated frame_text: the FrameLayout root and its text view.
     */
    @NonNull
    public static FrameTextBinding bind(@NonNull View rootView) {
        TextView textView = rootView.findViewById(R.id.textView);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.textView)));
        }
        // The cast is unchecked: a root that is not a FrameLayout throws ClassCastException.
        return new FrameTextBinding((FrameLayout) rootView, textView);
    }
}
