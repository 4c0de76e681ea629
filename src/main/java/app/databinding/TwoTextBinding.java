/*
 * Holds a subtitle and a title text view and returns the subtitle as root; bind fills both fields
 * from a single view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public TwoTextBinding(@NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public TextView getRoot() {
        return this.subtitleView;
    }

    /** The layout (two_text) is the text view alone: it is the root and both named views. */
    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // A null root fails at once with a message naming the parameter; a root that is not a
        // TextView throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TwoTextBinding((TextView) rootView, (TextView) rootView);
    }
}
